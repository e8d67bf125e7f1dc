/*
 * Parses labels of one type into a List<ResultLable>, caching the raw text under "getLableList"
 * and a second key built from the label type.
 */
package com.ixnezo.project.parser;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.ResultLable;

import java.util.List;

class LableListParser extends BaseResultParser {
	final UserApi api;

	/**
	 * Suffix for the second cache key. For example, "2" gives "getLableList2", and null gives
	 * "getLableListnull" through string concatenation.
	 */
	final String lableType;

	LableListParser(UserApi api, Context context,
			ResultCallback callback, String lableType) {
		super(context, callback);
		this.api = api;
		this.lableType = lableType;
	}

	@Override
	public Object parseResponse(Object data) {
		return parseLables(data);
	}

	public List<ResultLable> parseLables(Object data) {
		List<ResultLable> lables = null;
		try {
			String value = data.toString();
			// Writes through api.cache.put directly. Empty text is not cached, and caching comes
			// before parsing.
			if (!TextUtils.isEmpty(value)) {
				api.cache.put("getLableList", "getLableList" + lableType,
						value);
			}
			Gson gson = new Gson();
			// Null data or malformed JSON is printed and returns null.
			lables = gson.fromJson(value, new LableListToken(this).getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lables;
	}
}
