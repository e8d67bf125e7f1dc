/*
 * Gson type token for List<Area> that also stores the UserApi passed to its constructor.
 */
package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.Area;

import java.util.List;

@SuppressWarnings("serial")
class AreaListApiToken extends TypeToken<List<Area>> {
	final UserApi api;

	AreaListApiToken(UserApi userapi) {
		api = userapi;
	}
}
