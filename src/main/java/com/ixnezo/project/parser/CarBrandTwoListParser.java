/*
 * Parses the second-level brand list into List<CarBrandTwo> with Gson, first caching non-empty
 * reply text through UserApi.putCache under a fixed group name and the caller's key.
 */
package com.ixnezo.project.parser;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.CarBrandTwo;

import java.util.List;

/**获取二级品牌信息数据*/
class CarBrandTwoListParser extends BaseResultParser{

	private final UserApi provider;
	/**
	 * Used as the second putCache argument, next to the fixed "getCarBrandListTwo".
	 */
	private final String cacheKey;
	
	public CarBrandTwoListParser(UserApi provider, Context context, ResultCallback callback,
			boolean showError, boolean showSuccess, boolean manageHandle, String cacheKey) {
		super(context, callback, showError, showSuccess, manageHandle);
		this.provider = provider;
		this.cacheKey = cacheKey;
	}

	@Override
	public Object parse(Object t) {
		return parseCarBrandTwoList(t);
	}
	
	public List<CarBrandTwo> parseCarBrandTwoList(Object t){
		List<CarBrandTwo> list = null;
		try {
			String param = t.toString();
			// Empty text is not cached, but any other text is cached even if Gson then fails on
			// it.
			if(!TextUtils.isEmpty(param)){
				provider.putCache("getCarBrandListTwo",cacheKey, param);
			}
			list=new Gson().fromJson(param,new CarBrandTwoListTypeToken().getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
}
