package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.IndexVehicle;

import java.util.List;

/**
 * Subclassing keeps List<IndexVehicle> past erasure for Gson.
 */
@SuppressWarnings("serial")
class IndexVehicleListTokenB extends TypeToken<List<IndexVehicle>> {
	final IndexVehicleListParser2 parser;

	IndexVehicleListTokenB(IndexVehicleListParser2 indexVehicleListParser2) {
		parser = indexVehicleListParser2;
	}
}
