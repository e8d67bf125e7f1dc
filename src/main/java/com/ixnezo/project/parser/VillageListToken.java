/*
 * TypeToken subclass giving Gson List<Village> with its element type; it stores the
 * VillageListParser that made it.
 */
package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.Village;

import java.util.List;

class VillageListToken extends TypeToken<List<Village>> {

	final VillageListParser parser;

	VillageListToken(VillageListParser villageListParser) {
		parser = villageListParser;
	}

}
