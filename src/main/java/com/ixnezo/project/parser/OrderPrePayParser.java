/*
 * Reads the pre-pay order reply into an OrderPrePay with Gson, from the toString text of the value
 * given to parse.
 */
package com.ixnezo.project.parser;

import android.content.Context;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.OrderPrePay;

/**支付时的预支付订单*/
class OrderPrePayParser extends BaseResultParser{


	public OrderPrePayParser(UserApi api, Context context, ResultCallback callback,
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
		// Bad JSON or a null t is printed and gives null.
		try {
			String param =t.toString();
			orderPrePay=new Gson().fromJson(param, OrderPrePay.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return orderPrePay;
	}
}
