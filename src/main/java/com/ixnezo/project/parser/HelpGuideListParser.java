/*
 * Parses help guides into a List<HelpGuide>, caching the raw text under the key pair
 * "getHelpGuideList", "getHelpGuideList".
 */
package com.ixnezo.project.parser;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.HelpGuide;

import java.util.List;

class HelpGuideListParser extends BaseResultParser {
	final UserApi api;

	HelpGuideListParser(UserApi api, Context context,
			ResultCallback callback) {
		super(context, callback);
		this.api = api;
	}

	@Override
	public Object parseResponse(Object data) {
		return parseHelpGuides(data);
	}

	public List<HelpGuide> parseHelpGuides(Object data) {
		List<HelpGuide> helpGuides = null;
		try {
			String value = data.toString();
			// Writes through api.cache.put directly instead of api.putCache. The write happens
			// before parsing, so rejected text is still cached, and empty text is skipped.
			if (!TextUtils.isEmpty(value)) {
				api.cache.put("getHelpGuideList", "getHelpGuideList", value);
			}
			Gson gson = new Gson();
			// Null data or malformed JSON is printed and the method returns null.
			helpGuides = gson.fromJson(value, new HelpGuideListToken(this).getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return helpGuides;
	}
}
