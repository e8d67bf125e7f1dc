/*
 * Request whose parse step returns null for any input, leaving only the base envelope handling:
 * toasts, the loading dialog and the "info" lookup.
 */
package com.ixnezo.project.parser;

import android.content.Context;

import com.ixnezo.net.ResultCallback;

class NullStringCallback extends BaseResultParser{

	public NullStringCallback(UserApi api, Context context, ResultCallback callback,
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
