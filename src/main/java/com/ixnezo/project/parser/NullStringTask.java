/*
 * Null-returning parse on top of BaseResultParser, where the reply's "result" and "msg" still
 * drive the toasts and the dialog follows manageHandle.
 */
package com.ixnezo.project.parser;

import android.content.Context;

import com.ixnezo.net.ResultCallback;

class NullStringTask extends BaseResultParser{

	public NullStringTask(UserApi api, Context context, ResultCallback callback,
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
