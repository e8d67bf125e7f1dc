/*
 * Gson type token for List<Province> that also stores the UserApi passed to its constructor.
 */
package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.Province;

import java.util.List;

@SuppressWarnings("serial")
class ProvinceListApiToken extends TypeToken<List<Province>> {
	final UserApi api;

	ProvinceListApiToken(UserApi userapi) {
		api = userapi;
	}
}
