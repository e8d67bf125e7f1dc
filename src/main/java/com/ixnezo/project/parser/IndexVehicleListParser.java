/*
 * Parses the "car_list" field of the reply object into List<IndexVehicle>, using the quiet base
 * constructor.
 */
package com.ixnezo.project.parser;

import android.content.Context;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.IndexVehicle;
import com.ixnezo.util.LogOut;

import java.util.List;

import org.json.JSONObject;

/**首页车辆列表*/
class IndexVehicleListParser extends BaseResultParser{

	public IndexVehicleListParser(UserApi api, Context context, ResultCallback callback) {
		super(context, callback);
	}

	@Override
	public Object parse(Object t) {
		return parseIndexVehicleList(t);
	}
	
	public List<IndexVehicle> parseIndexVehicleList(Object t){
		List<IndexVehicle> list = null;
		String data = "";
		try {
			JSONObject obj = (JSONObject)t;
			 // optString yields "" when "car_list" is absent, and Gson returns null for empty
			 // text, so the list is null in that case.
			 data = obj.optString("car_list");
			list = new Gson().fromJson(data,new IndexVehicleListToken(this).getType());
		} catch (Exception e) {
			LogOut.d("getVehicleList==", e.toString());
		}
		return list;
	}
}
