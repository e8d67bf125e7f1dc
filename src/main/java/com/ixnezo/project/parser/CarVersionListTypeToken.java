/*
 * Keeps List<CarVersion> as a runtime type for Gson's generic parsing.
 */
package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.CarVersion;

import java.util.List;

class CarVersionListTypeToken extends TypeToken<List<CarVersion>>{
	
}
