/*
 * Parses the withdrawal-account reply into a List of WithdrawAccount with a new Gson on each call.
 * The context, callback and three flags go unchanged to BaseResultParser.
 */
package com.ixnezo.project.parser;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.WithdrawAccount;

import java.util.List;

/**提现账户列表*/
class WithdrawAccountsCallback extends BaseResultParser {

	WithdrawAccountsCallback(UserApi api, Context context, ResultCallback callback, boolean showError,
			boolean showSuccess, boolean manageHandle) {
		super(context, callback, showError, showSuccess, manageHandle);
	}

	/** A null body, empty or malformed text returns null. */
	@Override
	public Object parse(Object data) {
		try {
			// The anonymous TypeToken subclass keeps the element type, so Gson builds
			// WithdrawAccount objects rather than generic maps. A JSON null or empty text gives
			// null.
			return new Gson().fromJson(data.toString(), new TypeToken<List<WithdrawAccount>>() {
			}.getType());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
