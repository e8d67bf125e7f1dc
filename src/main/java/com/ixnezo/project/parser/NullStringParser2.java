/*
 * Parser whose parseResponse ignores its input and always returns null; it is built with only the
 * context and callback.
 */
package com.ixnezo.project.parser;

import android.content.Context;

import com.ixnezo.net.ResultCallback;

class NullStringParser2 extends BaseResultParser {
	final UserApi api;

	NullStringParser2(UserApi api, Context context, ResultCallback callback) {
		super(context, callback);
		this.api = api;
	}

	@Override
	public Object parseResponse(Object obj) {
		return parseNull(obj);
	}

	public String parseNull(Object obj) {
		return null;
	}
}
