/*
 * Closes ModifyPassordActivity2 when the request it is attached to succeeds. On failure the screen
 * stays open, and onStart shows nothing.
 */
package com.ixnezo.project.ui;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;

class ModifyPassword2ResultCallback implements ResultCallback<String> {
	final ModifyPassordActivity2 activity;

	ModifyPassword2ResultCallback(ModifyPassordActivity2 activity) {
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
