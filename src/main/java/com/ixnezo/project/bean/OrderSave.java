package com.ixnezo.project.bean;

/**
 * 订单保存数据 下单
 */
public class OrderSave {
	public String orderId;//订单ID
	/**
	 * isPaySucc is false until it is set.
	 */
	public boolean isPaySucc; //是否支付成功
}
