/*
 * Takes the "banner" member of a JSON object response, caches its text under "getUserBannerList"
 * twice, and parses it into a List<UserBanner>.
 */
package com.ixnezo.project.parser;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.UserBanner;

import java.util.List;

import org.json.JSONObject;

class UserBannerListParser extends BaseResultParser {
	final UserApi api;

	UserBannerListParser(UserApi api, Context context,
			ResultCallback callback) {
		super(context, callback);
		this.api = api;
	}

	@Override
	public Object parseResponse(Object data) {
		return parseUserBanners(data);
	}

	public List<UserBanner> parseUserBanners(Object data) {
		List<UserBanner> userBanners = null;
		try {
			// data must be a JSONObject, or a ClassCastException is thrown. A missing "banner"
			// makes opt return null, and toString then fails. Both cases are caught and give null.
			String value = ((JSONObject) data).opt("banner").toString();
			if (!TextUtils.isEmpty(value)) {
				// Only the banner part is cached, not the whole response.
				api.putCache("getUserBannerList", "getUserBannerList", value);
			}
			Gson gson = new Gson();
			userBanners = gson
					.fromJson(value, new UserBannerListToken(this).getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userBanners;
	}
}
