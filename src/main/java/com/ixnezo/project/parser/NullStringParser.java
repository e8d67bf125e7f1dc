/*
 * Discards the reply body, since parse returns null every time, and success, messages and the
 * dialog come only from BaseResultParser.
 */
package com.ixnezo.project.parser;

import android.content.Context;

import com.ixnezo.net.ResultCallback;

class NullStringParser extends BaseResultParser{

	public NullStringParser(UserApi api, Context context, ResultCallback callback,
			boolean showError, boolean showSuccess, boolean manageHandle) {
		super(context, callback, showError, showSuccess, manageHandle);
	}

	@Override
	public Object parse(Object t) {
		return parseNullString(t);
	}
	
	public String parseNullString(Object t){
		return null;
	}
}
