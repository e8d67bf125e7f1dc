/*
 * Converts the purchase pre-pay reply text into an OrderPrePay via Gson, and display behaviour
 * follows the flags passed to BaseResultParser.
 */
package com.ixnezo.project.parser;

import android.content.Context;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.OrderPrePay;

/**购买时,预支付订单*/
class OrderPrePayResultParser extends BaseResultParser{
	public OrderPrePayResultParser(UserApi api, Context context, ResultCallback callback,
			boolean showError, boolean showSuccess, boolean manageHandle) {
		super(context, callback, showError, showSuccess, manageHandle);
	}

	@Override
	public Object parse(Object t) {
		return parseOrderPrePay(t);
	}

	/**解析数据*/
	public OrderPrePay parseOrderPrePay(Object t){
		OrderPrePay orderPrePay = null;
		// Any exception is printed and null is returned, so callers must handle a missing order.
		try {
			String param =t.toString();
			orderPrePay=new Gson().fromJson(param, OrderPrePay.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return orderPrePay;
	}
}
