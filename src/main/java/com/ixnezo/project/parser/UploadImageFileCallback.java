package com.ixnezo.project.parser;

import android.content.Context;

import com.ixnezo.net.ResultCallback;

/**上传任务/车辆图片: info is the stored file name, no toasts*/
class UploadImageFileCallback extends UserImageUploadCallback {

	UploadImageFileCallback(UserApi api, Context context, ResultCallback callback) {
		super(api, context, callback, false, false, false);
	}
}
