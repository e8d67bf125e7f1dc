package com.torvero.yst.chat.goods.model;

/**
 * A chat prompt rule for all goods: after time seconds or num visits, show text (and img) at position.
 */
public class GlobalGoodsRule {
	public int time;
	public int num;
	public String img;
	public String text;
	public String position;
}
