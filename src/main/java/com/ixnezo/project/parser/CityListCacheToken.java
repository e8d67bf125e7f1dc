package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.StatesAndTerritories;

import java.util.List;

/**
 * Gives getType() as List<StatesAndTerritories> with its element type intact for Gson.
 */
@SuppressWarnings("serial")
class CityListCacheToken extends TypeToken<List<StatesAndTerritories>> {
	final UserApi api;

	CityListCacheToken(UserApi userapi) {
		api = userapi;
	}
}
