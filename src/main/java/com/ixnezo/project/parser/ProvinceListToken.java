/*
 * TypeToken subclass that lets Gson build List<Province> with its element type; it holds the
 * ProvinceListParser that made it.
 */
package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.Province;

import java.util.List;

@SuppressWarnings("serial")
class ProvinceListToken extends TypeToken<List<Province>> {
	final ProvinceListParser parser;

	ProvinceListToken(ProvinceListParser provinceListParser) {
		parser = provinceListParser;
	}
}
