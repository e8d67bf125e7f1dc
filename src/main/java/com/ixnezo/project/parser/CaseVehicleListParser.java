/*
 * Parses a response into a List<IndexVehicle> with Gson. Unlike the area and city parsers, it
 * writes nothing to the cache.
 */
package com.ixnezo.project.parser;

import android.content.Context;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.IndexVehicle;

import java.util.List;

class CaseVehicleListParser extends BaseResultParser {
	final UserApi api;

	CaseVehicleListParser(UserApi userapi, Context context, ResultCallback callback) {
		super(context, callback);
		api = userapi;
	}

	@Override
	public Object parseResponse(Object data) {
		return parseIndexVehicles(data);
	}

	/**
	 * The type comes from CaseVehicleListToken. A null argument or malformed JSON is printed and
	 * returns null, so callers must expect null.
	 */
	public List<IndexVehicle> parseIndexVehicles(Object data) {
		List<IndexVehicle> indexVehicles = null;
		try {
			String result = data.toString();
			Gson gson = new Gson();
			indexVehicles = gson.fromJson(result, new CaseVehicleListToken(this).getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return indexVehicles;
	}

}
