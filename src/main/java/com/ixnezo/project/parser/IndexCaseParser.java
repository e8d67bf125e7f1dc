/*
 * Pulls the "index_case" value from the reply object, caches its text and parses it into
 * List<UserItemTask>.
 */
package com.ixnezo.project.parser;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.UserItemTask;
import com.ixnezo.util.LogOut;

import java.util.List;

import org.json.JSONObject;

/** 首页成功案例数据 */
class IndexCaseParser extends BaseResultParser{

	private final UserApi provider;

	public IndexCaseParser(UserApi provider, Context context, ResultCallback callback) {
		super(context, callback);
		this.provider = provider;
	}

	@Override
	public Object parse(Object t) {
		return parseIndexCases(t);
	}
	
	public List<UserItemTask> parseIndexCases(Object t){
		List<UserItemTask> list = null;
		try {
			JSONObject obj = (JSONObject)t;
			// A missing "index_case" makes opt return null and toString throw, so nothing is
			// cached and null comes back.
			String result = obj.opt("index_case").toString();
			if(!TextUtils.isEmpty(result)){
				// Writes through the provider's cache field directly, using "index_succ_case" as
				// both group and key.
				provider.cache.put("index_succ_case","index_succ_case", result);
			}
			list = new Gson().fromJson(result,new IndexCaseTypeToken().getType());
		} catch (Exception e) {
			LogOut.d("getIndexCaseList==", e.toString());
		}
		return list;
	}
}
