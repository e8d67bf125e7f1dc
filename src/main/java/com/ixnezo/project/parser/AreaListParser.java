/*
 * Turns a city's area response into a List<Area>. The raw text is cached under "getAreaList" and
 * the city code, then Gson parses it with AreaListToken.
 */
package com.ixnezo.project.parser;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.Area;

import java.util.List;

class AreaListParser extends BaseResultParser {

	final UserApi api;

	/**
	 * The city code is the second cache key, so each city's area list is stored on its own.
	 */
	final String cityCode;

	AreaListParser(UserApi userapi, Context context, ResultCallback callback, boolean showError, boolean showSuccess, boolean manageHandle,
			String cityCode) {
		super(context, callback, showError, showSuccess, manageHandle);
		api = userapi;
		this.cityCode = cityCode;
	}

	@Override
	public Object parseResponse(Object data) {
		return parseAreas(data);
	}

	public List<Area> parseAreas(Object data) {
		List<Area> areas = null;
		try {
			String value = data.toString();
			// The cache write comes before parsing, so text that Gson later rejects is still
			// cached. Null data or malformed JSON is printed and gives null.
			if (!TextUtils.isEmpty(value)) {
				api.putCache("getAreaList", cityCode, value);
			}
			Gson gson = new Gson();
			areas = gson.fromJson(value, new AreaListToken(this).getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return areas;
	}

}
