package com.ixnezo.project.parser;

import android.content.Context;

import com.ixnezo.net.ResultCallback;

/**登录校验密码: the user, nothing stored; read as BindWeChatCallback reads it*/
class LoginByPasswordAltCallback extends BindWeChatCallback {

	LoginByPasswordAltCallback(UserApi api, Context context, ResultCallback callback, boolean showError, boolean showSuccess,
			boolean manageHandle) {
		super(api, context, callback, showError, showSuccess, manageHandle);
	}
}
