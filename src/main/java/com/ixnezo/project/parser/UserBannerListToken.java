/*
 * TypeToken subclass that gives Gson List<UserBanner> with its element type; it keeps the
 * UserBannerListParser that created it.
 */
package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.UserBanner;

import java.util.List;

@SuppressWarnings("serial")
class UserBannerListToken extends TypeToken<List<UserBanner>> {
	final UserBannerListParser parser;

	UserBannerListToken(UserBannerListParser userBannerListParser) {
		parser = userBannerListParser;
	}
}
