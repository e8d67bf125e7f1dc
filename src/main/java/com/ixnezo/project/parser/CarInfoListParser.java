/*
 * Parses a response into a List<CarInfo> with Gson and CarInfoListToken; nothing is cached.
 */
package com.ixnezo.project.parser;

import android.content.Context;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.CarInfo;

import java.util.List;

/**
 * 车辆列表解析
 */
class CarInfoListParser extends BaseResultParser {

	final UserApi api;

	CarInfoListParser(UserApi api, Context context,
			ResultCallback callback) {
		super(context, callback);
		this.api = api;
	}

	@Override
	public Object parseResponse(Object data) {

		return parseCars(data);
	}

	/**
	 * Any failure, such as null data or malformed JSON, is printed and gives null instead of
	 * throwing.
	 */
	public List<CarInfo> parseCars(Object data) {
		List<CarInfo> cars = null;
		try {
			String value = data.toString();
			Gson gson = new Gson();
			cars = gson.fromJson(value, new CarInfoListToken(this).getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cars;
	}

}
