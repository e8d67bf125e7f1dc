/*
 * Returns null from parse whatever the input, so callers get only what BaseResultParser does with
 * the envelope, the toasts and the dialog.
 */
package com.ixnezo.project.parser;

import android.content.Context;

import com.ixnezo.net.ResultCallback;

class NullStringJob extends BaseResultParser{

	public NullStringJob(UserApi api, Context context, ResultCallback callback,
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
