/*
 * Reacts to a JPush tag or alias result by binding the alias again when the result code is not 0.
 */
package com.ixnezo.project.parser;

import cn.jpush.android.api.TagAliasCallback;

import com.ixnezo.util.LogOut;

import java.util.Set;

/**
 * On failure, binds the alias again right away.
 */
class JPushTagCallback implements TagAliasCallback {
	final UserApi api;

	JPushTagCallback(UserApi api) {
		this.api = api;
	}

	@Override
	public void gotResult(int arg0, String arg1, Set<String> arg2) {
		LogOut.d("JPush", "[initJPush] 设置别名: arg0:" + arg0 + ",arg1:" + arg1
				+ ",arg2:" + arg2);
		// 0 counts as success. Any other code calls bindJPushAlias at once, with no delay, on the
		// thread that delivered the result.
		if (arg0 != 0) {
			api.bindJPushAlias();
		}
	}

}
