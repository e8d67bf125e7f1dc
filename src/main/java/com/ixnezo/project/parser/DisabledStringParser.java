/*
 * Parser that discards the response data; only the three display flags given to the base
 * constructor configure it.
 */
package com.ixnezo.project.parser;

import android.content.Context;

import com.ixnezo.net.ResultCallback;

class DisabledStringParser extends BaseResultParser {
	final UserApi api;

	DisabledStringParser(UserApi userapi, Context context, ResultCallback callback, boolean showError, boolean showSuccess, boolean manageHandle) {
		super(context, callback, showError, showSuccess, manageHandle);
		api = userapi;
	}

	@Override
	public Object parseResponse(Object data) {
		return parseNone(data);
	}

	/**
	 * Ignores obj and always returns null.
	 */
	public String parseNone(Object obj) {
		return null;
	}
}
