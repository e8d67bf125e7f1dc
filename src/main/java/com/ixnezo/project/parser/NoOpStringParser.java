/*
 * Parser that ignores the response: parseResponse always yields null, and the base gets only the
 * context and callback.
 */
package com.ixnezo.project.parser;

import android.content.Context;

import com.ixnezo.net.ResultCallback;

class NoOpStringParser extends BaseResultParser {
	final UserApi api;

	NoOpStringParser(UserApi userapi, Context context, ResultCallback callback) {
		super(context, callback);
		api = userapi;
	}

	@Override
	public Object parseResponse(Object obj) {
		return parseNoOp(obj);
	}

	public String parseNoOp(Object obj) {
		return null;
	}
}
