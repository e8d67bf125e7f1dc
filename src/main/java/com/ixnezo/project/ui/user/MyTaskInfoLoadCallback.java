package com.ixnezo.project.ui.user;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.UserItemTask;

class MyTaskInfoLoadCallback implements ResultCallback<UserItemTask> {
	final MyTaskInfoActivity        activity;

	MyTaskInfoLoadCallback(MyTaskInfoActivity activity) {
		this.activity = activity;
	}

	@Override public void onStart() {

	}

	/**
	 * Failure or empty data leaves the screen as is; task must be set before bindTaskInfo reads it.
	 */
	@Override public void finish(ResponseResult<UserItemTask> result) {
		if (result.status.success && result.data != null) {
			activity.task = result.data;
			activity.bindTaskInfo();
		}
	}
}
