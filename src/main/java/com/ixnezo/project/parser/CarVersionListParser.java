/*
 * Reads the car-version list into List<CarVersion> with Gson, after storing non-empty reply text
 * via UserApi.putCache under "getCarVersionList" and the caller's key.
 */
package com.ixnezo.project.parser;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.CarVersion;

import java.util.List;

/**解析和存储用户车辆款式*/
class CarVersionListParser extends BaseResultParser{

	private final UserApi provider;
	/**
	 * Caller-chosen second key for putCache, while the first key is fixed.
	 */
	private final String cacheKey;
	
	public CarVersionListParser(UserApi provider, Context context, ResultCallback callback,
			boolean showError, boolean showSuccess, boolean manageHandle,String cacheKey) {
		super(context, callback, showError, showSuccess, manageHandle);
		this.provider = provider;
		this.cacheKey = cacheKey;
	}

	@Override
	public Object parse(Object t) {
		return parseCarVersionList(t);
	}

	public List<CarVersion> parseCarVersionList(Object t){
		List<CarVersion> list = null;
		try {
			String param = t.toString();
			// Storing comes before parsing, so malformed but non-empty text is cached while the
			// method returns null.
			if(!TextUtils.isEmpty(param)){
				provider.putCache("getCarVersionList",cacheKey, param);
			}
			list=new Gson().fromJson(param,new CarVersionListTypeToken().getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
}
