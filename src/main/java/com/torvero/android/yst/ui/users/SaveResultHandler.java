/*
 * Handles the save result from SaveContactThread: it closes the loading dialog, then shows the
 * success toast for what 0 and the already-saved toast for any other value.
 */
package com.torvero.android.yst.ui.users;

import android.os.Handler;
import android.os.Message;

class SaveResultHandler extends Handler {
	final ActivityUserInfo activity;
	
	SaveResultHandler(ActivityUserInfo activity) {
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.dismissLoading();
		if (msg.what == 0)// 保存成功
		{
			activity.showToast("保存成功!");
		} else// 保存失败
		{
			activity.showToast("已经保存过该号码!");
		}
	}
}
