/*
 * Gson token for List<CarBrandTwo> that also keeps the UserApi passed to its constructor.
 */
package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.CarBrandTwo;

import java.util.List;

/**二级车辆品牌列表的类型*/
class CarBrandTwoTypeToken  extends TypeToken<List<CarBrandTwo>>{
	final UserApi api;

	CarBrandTwoTypeToken(UserApi userapi) {
		api = userapi;
	}
}
