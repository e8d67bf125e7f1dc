/*
 * Closes ModifyPhoneNoActivity when the request it is attached to succeeds. A failed response
 * keeps the screen open, and onStart does nothing.
 */
package com.ixnezo.project.ui;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;

class ModifyPhoneNoResultCallback implements ResultCallback<String> {
	final ModifyPhoneNoActivity activity;

	ModifyPhoneNoResultCallback(ModifyPhoneNoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void finish(ResponseResult<String> result) {
		if(result.status.success){

			activity.activity.finish();
		}
	}
}
