/*
 * Gson token for List<CarBrand> that also stores the UserApi given at construction.
 */
package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.CarBrand;

import java.util.List;

/**车辆品牌列表的类型*/
class CarBrandTypeToken extends TypeToken<List<CarBrand>>{
	final UserApi api;

	CarBrandTypeToken(UserApi userapi) {
		api = userapi;
	}
}
