/*
 * Gson type token for List<Village> that also stores the UserApi passed to its constructor.
 */
package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.Village;

import java.util.List;

@SuppressWarnings("serial")
class VillageListApiToken extends TypeToken<List<Village>> {
	final UserApi api;

	VillageListApiToken(UserApi userapi) {
		api = userapi;
	}
}
