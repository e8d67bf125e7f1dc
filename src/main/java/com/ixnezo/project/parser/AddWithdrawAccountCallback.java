/*
 * Turns a reply's data into a WithdrawAccount with Gson in parse. The constructor only forwards
 * the context, callback and flags to BaseResultParser; it keeps no reference to api.
 */
package com.ixnezo.project.parser;

import android.content.Context;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.WithdrawAccount;

/**新增的提现账户*/
class AddWithdrawAccountCallback extends BaseResultParser {

	AddWithdrawAccountCallback(UserApi api, Context context, ResultCallback callback, boolean showError, boolean showSuccess,
			boolean manageHandle) {
		super(context, callback, showError, showSuccess, manageHandle);
	}

	/** A null body, empty or malformed text returns null. */
	@Override
	public Object parse(Object data) {
		// Any exception, including the one from a null data, is printed and swallowed, so the
		// caller gets an object or null and never an exception.
		try {
			return new Gson().fromJson(data.toString(), WithdrawAccount.class);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
