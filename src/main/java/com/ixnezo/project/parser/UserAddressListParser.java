/*
 * Parses the user's address list into a List<Address>. The raw text is cached per account, then
 * Gson parses it with UserAddressListToken.
 */
package com.ixnezo.project.parser;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.Address;

import java.util.List;

/**
 * 地址列表
 */
class UserAddressListParser extends BaseResultParser {

	final UserApi api;

	UserAddressListParser(UserApi userapi, Context context, ResultCallback callback, boolean showError, boolean showSuccess, boolean manageHandle) {
		super(context, callback, showError, showSuccess, manageHandle);
		api = userapi;
	}

	@Override
	public Object parseResponse(Object data) {
		return parseUserAddresses(data);
	}

	public List<Address> parseUserAddresses(Object data) {
		List<Address> addresses = null;
		try {
			String value = data.toString();
			// The second cache key is api.getAccountId(), so each account's list is stored apart.
			// Empty text is skipped, and caching comes before parsing.
			if (!TextUtils.isEmpty(value)) {
				api.putCache("getUserAddressList",
						api.getAccountId(), value);
			}
			Gson gson = new Gson();
			// Null data or malformed JSON is printed and returns null.
			addresses = gson
					.fromJson(value, new UserAddressListToken(this).getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return addresses;
	}

}
