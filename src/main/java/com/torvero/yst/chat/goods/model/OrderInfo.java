package com.torvero.yst.chat.goods.model;

/**
 * What the visitor's connection report (newCon) tells about the goods on screen and the user.
 */
public class OrderInfo {
	public String goodsId;
	public String goodsTitle;
	public String goodsImg;
	public String goodsPrice;
	public String userName;
	public String userImage;
	public String callNumber;
	public String qq;
	public String email;
	public String text;
}
