/*
 * TypeToken subclass that gives Gson List<City> with its element type; it stores the
 * CityListWithCodeParser that created it.
 */
package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.City;

import java.util.List;

class CityListWithCodeToken extends TypeToken<List<City>> {

	final CityListWithCodeParser parser;

	CityListWithCodeToken(CityListWithCodeParser cityListWithCodeParser) {
		parser = cityListWithCodeParser;
	}

}
