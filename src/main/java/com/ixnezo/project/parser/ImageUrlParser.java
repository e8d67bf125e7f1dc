/*
 * Reads the "image_url" string out of the reply object.
 */
package com.ixnezo.project.parser;

import android.content.Context;

import com.ixnezo.net.ResultCallback;

import org.json.JSONObject;

/**获取服务器返回的图片地址*/
class ImageUrlParser extends BaseResultParser{


	public ImageUrlParser(UserApi api, Context context, ResultCallback callback,
			boolean showError, boolean showSuccess, boolean manageHandle) {
		super(context, callback, showError, showSuccess, manageHandle);
	}

	@Override
	public Object parse(Object t) {
		return parseImageUrl(t);
	}
	
	public String parseImageUrl(Object t){
		String url = null;
		try {
			 // t must be a JSONObject; any other type throws ClassCastException, which is caught
			 // and leaves null, while a missing key gives "".
			 JSONObject obj = (JSONObject)t;
			 url = obj.optString("image_url");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return url;
	}
	
}
