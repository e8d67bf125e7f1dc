package com.torvero.yst.chat.goods.model;

/**
 * A chat prompt rule for one goods: after time seconds or num visits, show text (and img) at position.
 */
public class GoodsRuleEntity {
	public String goodsId;
	public int time;
	public int num;
	public String img;
	public String text;
	public String position;
}
