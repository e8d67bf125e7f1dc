/*
 * Keeps the base request flow, but its parse step always returns null, so no data object is
 * produced from the reply.
 */
package com.ixnezo.project.parser;

import android.content.Context;

import com.ixnezo.net.ResultCallback;

class NullStringResponse extends BaseResultParser{

	public NullStringResponse(UserApi api, Context context, ResultCallback callback,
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
