/*
 * Parses one province's city list into a List<City>. The raw text is cached under "getCityList"
 * and the province code, then Gson parses it with CityListWithCodeToken.
 */
package com.ixnezo.project.parser;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.City;

import java.util.List;

class CityListWithCodeParser extends BaseResultParser {

	final UserApi api;
	/**
	 * Second cache key. A null code is passed to putCache as it is.
	 */
	final String provinceCode;

	CityListWithCodeParser(UserApi userapi, Context context, ResultCallback callback, boolean showError, boolean showSuccess, boolean manageHandle,
			String provinceCode) {
		super(context, callback, showError, showSuccess, manageHandle);
		api = userapi;
		this.provinceCode = provinceCode;
	}

	@Override
	public Object parseResponse(Object data) {
		return parseCitiesByProvince(data);
	}

	public List<City> parseCitiesByProvince(Object data) {
		List<City> cities = null;
		try {
			String value = data.toString();
			// Caching precedes parsing, so rejected text is still cached. StatesListParser also
			// writes under the first key "getCityList", with the second key "getCityList", so only
			// this code keeps the entries apart.
			if (!TextUtils.isEmpty(value)) {
				api.putCache("getCityList", provinceCode, value);
			}
			Gson gson = new Gson();
			cities = gson.fromJson(value, new CityListWithCodeToken(this).getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cities;
	}

}
