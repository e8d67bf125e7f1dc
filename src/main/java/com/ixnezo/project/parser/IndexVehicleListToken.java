/*
 * Gson type token for List<IndexVehicle> that keeps the IndexVehicleListParser passed to its
 * constructor.
 */
package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.IndexVehicle;

import java.util.List;

@SuppressWarnings("serial")
class IndexVehicleListToken extends TypeToken<List<IndexVehicle>> {
	final IndexVehicleListParser parser;

	IndexVehicleListToken(IndexVehicleListParser indexVehicleListParser) {
		parser = indexVehicleListParser;
	}
}
