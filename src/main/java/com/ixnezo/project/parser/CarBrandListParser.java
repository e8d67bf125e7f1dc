/*
 * Turns the reply text into a List<CarBrand> with Gson and, if the text is not empty, first stores
 * it through UserApi.putCache under a fixed pair of keys.
 */
package com.ixnezo.project.parser;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.CarBrand;

import java.util.List;

/**解析并缓存车辆品牌列表*/
class CarBrandListParser extends BaseResultParser{

	private final UserApi provider;

	public CarBrandListParser(UserApi provider, Context context, ResultCallback callback,
			boolean showError, boolean showSuccess, boolean manageHandle) {
		super(context, callback, showError, showSuccess, manageHandle);
		this.provider = provider;
	}

	@Override
	public Object parse(Object t) {
		return parseCarBrandList(t);
	}
	
	public List<CarBrand> parseCarBrandList(Object t){
		List<CarBrand> list = null;
		try {
			String param = t.toString();
			// Caching happens before parsing, so text that Gson later rejects is still stored, and
			// only an empty string is skipped.
			if(!TextUtils.isEmpty(param)){
				provider.putCache("getCarBrandList","getCarBrandList", param);
			}
			list=new Gson().fromJson(param,new CarBrandListTypeToken().getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
}
