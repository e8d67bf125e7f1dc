/*
 * Finishes the edit-address screen with RESULT_OK and no data intent once the server confirms the
 * save; on failure the screen stays open.
 */
package com.ixnezo.project.ui.user;

import android.app.Activity;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;

class EditAddressSaveCallback implements ResultCallback<String> {
	final EditAddressActivity activity;

	EditAddressSaveCallback(EditAddressActivity activity) {
		this.activity = activity;
	}

	@Override public void onStart() {

	}

	@Override public void finish(ResponseResult<String> result) {
		if (result.status.success) {
			activity.setResult(Activity.RESULT_OK);
			activity.activity.finish();
		}
	}
}
