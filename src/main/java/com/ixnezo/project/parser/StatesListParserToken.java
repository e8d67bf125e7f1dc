/*
 * TypeToken subclass giving Gson List<StatesAndTerritories> with its element type; it stores the
 * creating StatesListParser.
 */
package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.StatesAndTerritories;

import java.util.List;

@SuppressWarnings("serial")
class StatesListParserToken extends TypeToken<List<StatesAndTerritories>> {
	final StatesListParser parser;

	StatesListParserToken(StatesListParser statesListParser) {
		parser = statesListParser;
	}
}
