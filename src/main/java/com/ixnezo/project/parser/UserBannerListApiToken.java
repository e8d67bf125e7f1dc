/*
 * Gson type token for List<UserBanner> that also stores the UserApi passed to its constructor.
 */
package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.UserBanner;

import java.util.List;

@SuppressWarnings("serial")
class UserBannerListApiToken extends TypeToken<List<UserBanner>> {
	final UserApi api;

	UserBannerListApiToken(UserApi userapi) {
		api = userapi;
	}
}
