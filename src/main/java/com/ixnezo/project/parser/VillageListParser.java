/*
 * Parses one area's villages into a List<Village>. The raw text is cached under "getVillageList"
 * and the area code, then Gson parses it with VillageListToken.
 */
package com.ixnezo.project.parser;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.Village;

import java.util.List;

class VillageListParser extends BaseResultParser {
	final UserApi api;

	/**
	 * The area code is the second cache key, so each area's village list is stored apart.
	 */
	final String areaCode;

	VillageListParser(UserApi userapi, Context context, ResultCallback callback, boolean showError, boolean showSuccess, boolean manageHandle,
			String areaCode) {
		super(context, callback, showError, showSuccess, manageHandle);
		api = userapi;
		this.areaCode = areaCode;
	}

	@Override
	public Object parseResponse(Object data) {
		return parseVillages(data);
	}

	public List<Village> parseVillages(Object data) {
		List<Village> villages = null;
		try {
			String value = data.toString();
			// Empty text is not cached. Non-empty text is cached before parsing, so unparseable
			// text is still stored.
			if (!TextUtils.isEmpty(value)) {
				api.putCache("getVillageList", areaCode, value);
			}

			Gson gson = new Gson();
			// Null data or malformed JSON is printed and returns null.
			villages = gson.fromJson(value, new VillageListToken(this).getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return villages;
	}

}
