package com.ixnezo.project.parser;

import android.content.Context;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.ResultCheckUserDefaultAddress;

class DefaultAddressParser extends BaseResultParser {
	final UserApi api;

	/**
	 * The three flags reach the base constructor in the same order as showError, showSuccess and
	 * manageHandle in the other parsers.
	 */
	DefaultAddressParser(UserApi userapi, Context context, ResultCallback callback, boolean showError, boolean showProgress, boolean showSuccess) {
		super(context, callback, showError, showProgress, showSuccess);
		api = userapi;
	}

	@Override
	public Object parseResponse(Object data) {
		return parseDefaultAddress(data);
	}

	/**
	 * Parses one object without caching. A null body, empty or malformed text returns null.
	 */
	public ResultCheckUserDefaultAddress parseDefaultAddress(Object data) {
		ResultCheckUserDefaultAddress address = null;
		try {
			String value = data.toString();
			Gson gson = new Gson();
			address = gson.fromJson(value, ResultCheckUserDefaultAddress.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return address;
	}

}
