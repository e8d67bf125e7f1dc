package com.ixnezo.project.parser;

import android.content.Context;

import com.ixnezo.net.ResultCallback;

/**上传图片: the reply's info is the stored image (a name or a URL) as text*/
class UserImageUploadCallback extends BaseResultParser {

	UserImageUploadCallback(UserApi api, Context context, ResultCallback callback, boolean showError,
			boolean showSuccess, boolean manageHandle) {
		super(context, callback, showError, showSuccess, manageHandle);
	}

	@Override
	public Object parse(Object data) {
		return data == null ? null : data.toString();
	}
}
