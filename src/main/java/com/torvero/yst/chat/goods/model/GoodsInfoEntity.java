package com.torvero.yst.chat.goods.model;

/**
 * A goods page the user looked at (GoodsInfo): its data and visit times (epoch ms) and counts.
 */
public class GoodsInfoEntity {
	public String goodsId;
	public String goodsTitle;
	public String goodsPrice;
	public String goodsImg;
	public long firstTime;
	public long lastTime;
	public long inTime;
	public long outTime;
	/** Seconds of the last visit. */
	public int diffSecond;
	/** Seconds of all visits. */
	public int sumSecond;
	/** Visits after the first. */
	public int sumTimes;
}
