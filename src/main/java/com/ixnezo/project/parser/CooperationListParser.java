/*
 * Parses the partner list into List<Cooperation> with Gson.
 */
package com.ixnezo.project.parser;

import android.content.Context;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.Cooperation;
import com.ixnezo.util.LogOut;

import java.util.List;

/**合作伙伴列表*/
class CooperationListParser extends BaseResultParser{

	/**
	 * Uses the two-argument base constructor, so there are no toasts for success or failure and no
	 * loading dialog.
	 */
	public CooperationListParser(UserApi api, Context context, ResultCallback callback) {
		super(context, callback);
	}

	@Override
	public Object parse(Object t) {
		return parseCooperationList(t);
	}
	
	public List<Cooperation> parseCooperationList(Object t){
		List<Cooperation> list = null;
		try {
			String result = t.toString();
			list = new Gson().fromJson(result,new CooperationTypeToken().getType());
		} catch (Exception e) {
			LogOut.d("getCooperationList==", e.toString());
		}
		return list;
	}
}
