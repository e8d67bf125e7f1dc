/*
 * Parses a response into a List<City> and caches the raw text under the key pair
 * "getIndexProvinceList", "getIndexProvinceList".
 */
package com.ixnezo.project.parser;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.City;
import com.ixnezo.util.LogOut;

import java.util.List;

class CityListParser extends BaseResultParser {
	final UserApi api;

	CityListParser(UserApi api, Context context, ResultCallback callback) {
		super(context, callback);
		this.api = api;
	}

	@Override
	public Object parseResponse(Object data) {
		return parseCities(data);
	}

	public List<City> parseCities(Object data) {
		List<City> cities = null;
		try {
			String value = data.toString();
			// Empty text is not cached. Non-empty text is cached before Gson runs, so unparseable
			// text is still stored.
			if (!TextUtils.isEmpty(value)) {
				api.putCache("getIndexProvinceList", "getIndexProvinceList",
						value);
			}
			Gson gson = new Gson();
			cities = gson.fromJson(value, new CityListParserToken(this)
					.getType());
		} catch (Exception e) {
			// Errors are logged through LogOut as e.toString() with no stack trace, and null is
			// returned.
			LogOut.d("getCityList==", e.toString());
		}
		return cities;
	}
}
