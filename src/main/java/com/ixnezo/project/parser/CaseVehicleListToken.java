/*
 * Lets CaseVehicleListParser obtain List<IndexVehicle> from getType() for Gson.
 */
package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.IndexVehicle;

import java.util.List;

/**
 * Subclassing keeps List<IndexVehicle> past erasure for Gson.
 */
@SuppressWarnings("serial")
class CaseVehicleListToken extends TypeToken<List<IndexVehicle>> {
	/**
	 * Only stored; getType() never reads it.
	 */
	final CaseVehicleListParser parser;

	CaseVehicleListToken(CaseVehicleListParser caseVehicleListParser) {
		parser = caseVehicleListParser;
	}
}
