package com.ixnezo.project.parser;

import cn.jpush.android.api.TagAliasCallback;

import com.ixnezo.util.LogOut;

import java.util.Set;

/**
 * On failure, binds the alias again from a delayed background thread.
 */
class JPushAliasCallback implements TagAliasCallback {
	/**
	 * Reference used by the retry thread to reach bindJPushAlias.
	 */
	final UserApi api;

	JPushAliasCallback(UserApi api) {
		this.api = api;
	}

	@Override
	public void gotResult(int arg0, String arg1, Set<String> arg2) {
		LogOut.d("  绑定极光 ", "[initJPush] 设置别名: arg0:" + arg0 + ",arg1:" + arg1
				+ ",arg2:" + arg2);
		// Any non-zero result code starts a thread that rebinds after a minute. A zero code is
		// only logged.
		if (arg0 != 0) {
			new AliasRetryThread(this).start();
		}
	}
}
