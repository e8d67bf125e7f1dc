/*
 * Parse yields null for any reply, while the base class still reads "result" and "msg", shows
 * toasts and manages the dialog.
 */
package com.ixnezo.project.parser;

import android.content.Context;

import com.ixnezo.net.ResultCallback;

class NullStringLoader extends BaseResultParser{

	public NullStringLoader(UserApi api, Context context, ResultCallback callback,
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
