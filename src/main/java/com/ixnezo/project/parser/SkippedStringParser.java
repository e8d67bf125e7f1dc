/*
 * Parser that drops the response data: parseResponse always returns null. The three flags are its
 * only setup.
 */
package com.ixnezo.project.parser;

import android.content.Context;

import com.ixnezo.net.ResultCallback;

class SkippedStringParser extends BaseResultParser {
	final UserApi api;

	SkippedStringParser(UserApi userapi, Context context, ResultCallback callback, boolean showError, boolean showSuccess, boolean manageHandle) {
		super(context, callback, showError, showSuccess, manageHandle);
		api = userapi;
	}

	@Override
	public Object parseResponse(Object data) {
		return parseSkipped(data);
	}

	/**
	 * Never reads obj; the result is always null.
	 */
	public String parseSkipped(Object obj) {
		return null;
	}
}
