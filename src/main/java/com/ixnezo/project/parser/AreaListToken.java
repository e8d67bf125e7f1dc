/*
 * Subclass of TypeToken so getType() keeps List<Area> with its element type; it holds the creating
 * parser.
 */
package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.Area;

import java.util.List;

class AreaListToken extends TypeToken<List<Area>> {

	final AreaListParser parser;

	AreaListToken(AreaListParser areaListParser) {
		parser = areaListParser;
	}

}
