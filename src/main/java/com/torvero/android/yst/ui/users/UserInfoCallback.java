/*
 * Handles the remote user-info load for ActivityUserInfo: it closes the loading dialog, reruns
 * loadUserInfo on success, and otherwise logs and prints the returned object.
 */
package com.torvero.android.yst.ui.users;

import com.torvero.yst.chat.BaseRemoteModel;

class UserInfoCallback implements BaseRemoteModel.ResultCallback {
	final ActivityUserInfo activity;
	
    UserInfoCallback(ActivityUserInfo activity) {
		this.activity=activity;
	}

	@Override
	public void onResult(boolean success, Object object) {
		activity.dismissLoading();
		if (success) {
			// 获取服务器的信息
			activity.loadUserInfo();
		} else {
			activity.logWarning(object + "");
			System.out.println(object + "");
		}
	}
}
