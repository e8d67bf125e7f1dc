/*
 * Gson token for List<CarVersion> that also holds the UserApi given at construction.
 */
package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.CarVersion;

import java.util.List;

/**接受 用户车型版本*/
class CarVersionTypeToken  extends TypeToken<List<CarVersion>>{
	final UserApi api;

	CarVersionTypeToken(UserApi userapi) {
		api = userapi;
	}
}
