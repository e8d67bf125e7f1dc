/*
 * Parses a response into a List<StatesAndTerritories>. The raw text is cached under "getCityList",
 * "getCityList", then Gson parses it with StatesListParserToken.
 */
package com.ixnezo.project.parser;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.StatesAndTerritories;
import com.ixnezo.util.LogOut;

import java.util.List;

class StatesListParser extends BaseResultParser {
	final UserApi api;

	StatesListParser(UserApi api, Context context, ResultCallback callback) {
		super(context, callback);
		this.api = api;
	}

	@Override
	public Object parseResponse(Object data) {
		return parseStatesAndTerritories(data);
	}

	public List<StatesAndTerritories> parseStatesAndTerritories(Object data) {
		List<StatesAndTerritories> statesAndTerritories = null;
		try {
			String value = data.toString();
			// Non-empty text is cached before parsing, so text Gson rejects is still stored.
			// CityListWithCodeParser uses the same first key, "getCityList".
			if (!TextUtils.isEmpty(value)) {
				api.putCache("getCityList", "getCityList", value);
			}
			Gson gson = new Gson();
			statesAndTerritories = gson.fromJson(value, new StatesListParserToken(this)
					.getType());
		} catch (Exception e) {
			// Failures, including null data, go to LogOut as e.toString() and the method returns
			// null.
			LogOut.d("getStatesAndTerritoriesList==", e.toString());
		}
		return statesAndTerritories;
	}
}
