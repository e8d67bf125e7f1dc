/*
 * Gson type token for List<City> that also stores the UserApi passed to its constructor.
 */
package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.City;

import java.util.List;

@SuppressWarnings("serial")
class CityListApiToken extends TypeToken<List<City>> {
	final UserApi api;

	CityListApiToken(UserApi userapi) {
		api = userapi;
	}
}
