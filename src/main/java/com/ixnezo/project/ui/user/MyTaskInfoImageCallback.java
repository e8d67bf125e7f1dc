/*
 * Loads an image URL returned by the server into one of the task-detail screen's two image views.
 * imageType 1 targets mImgStart and 2 targets mImgEnd. Any other type, a failed response or null
 * data loads nothing.
 */
package com.ixnezo.project.ui.user;

import com.bumptech.glide.Glide;
import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;

class MyTaskInfoImageCallback implements ResultCallback<String> {
	final MyTaskInfoActivity activity;
	final int                imageType;

	MyTaskInfoImageCallback(MyTaskInfoActivity activity, int imageType) {
		this.activity = activity;
		this.imageType = imageType;
	}

	@Override public void onStart() {

	}

	@Override public void finish(ResponseResult<String> result) {
		if (result.status.success && result.data != null) {
			// Glide's Activity overload ties the load to that activity's lifecycle.
			if (imageType == 1)
				Glide.with(activity.activity).load(result.data).into(activity.mImgStart);
			else if (imageType == 2)
				Glide.with(activity.activity).load(result.data).into(activity.mImgEnd);
		}
	}
}
