/*
 * TypeToken subclass giving Gson List<City> with its element type; it holds the CityListParser
 * that made it.
 */
package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.City;

import java.util.List;

@SuppressWarnings("serial")
class CityListParserToken extends TypeToken<List<City>> {
	final CityListParser parser;

	CityListParserToken(CityListParser cityListParser) {
		parser = cityListParser;
	}
}
