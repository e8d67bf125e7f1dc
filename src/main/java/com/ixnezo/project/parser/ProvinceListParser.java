/*
 * Parses the province list into a List<Province> and caches the raw text under the key pair
 * "getProvinceList", "getProvinceList".
 */
package com.ixnezo.project.parser;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.Province;

import java.util.List;

class ProvinceListParser extends BaseResultParser {
	final UserApi api;

	ProvinceListParser(UserApi userapi, Context context, ResultCallback callback, boolean showError, boolean showSuccess, boolean manageHandle) {
		super(context, callback, showError, showSuccess, manageHandle);
		api = userapi;
	}

	@Override
	public Object parseResponse(Object data) {
		return parseProvinces(data);
	}

	public List<Province> parseProvinces(Object data) {
		List<Province> provinces = null;
		try {
			String value = data.toString();
			// This brace-less if covers only the putCache call, so parsing runs even when the text
			// is empty. Rejected text is still cached because the cache write comes first.
			if (!TextUtils.isEmpty(value))
				api.putCache("getProvinceList", "getProvinceList", value);
			Gson gson = new Gson();
			// Null data or malformed JSON is printed and leaves provinces null.
			provinces = gson.fromJson(value, new ProvinceListToken(this).getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return provinces;
	}
}
