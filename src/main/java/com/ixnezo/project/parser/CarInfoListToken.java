/*
 * TypeToken subclass that lets Gson see the element type of List<CarInfo>; the parser reference is
 * only stored.
 */
package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.CarInfo;

import java.util.List;

@SuppressWarnings("serial")
class CarInfoListToken extends TypeToken<List<CarInfo>> {
	final CarInfoListParser parser;

	CarInfoListToken(CarInfoListParser carInfoListParser) {
		parser = carInfoListParser;
	}
}
