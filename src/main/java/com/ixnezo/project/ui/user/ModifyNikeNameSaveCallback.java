/*
 * Returns the new nickname to the caller after the server accepts it. On success it puts the
 * nikeName captured when the request was made into the "nikeName" extra, sets RESULT_OK and
 * finishes; on failure nothing happens.
 */
package com.ixnezo.project.ui.user;

import android.app.Activity;
import android.content.Intent;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;

class ModifyNikeNameSaveCallback implements ResultCallback<String> {
	final ModifyNikeNameActivity activity;
	final String                 nikeName;

	ModifyNikeNameSaveCallback(ModifyNikeNameActivity activity, String nikeName) {
		this.activity = activity;
		this.nikeName = nikeName;
	}

	@Override public void onStart() {

	}

	@Override public void finish(ResponseResult<String> result) {
		if (result.status.success) {
			Intent intent = new Intent();
			intent.putExtra("nikeName", nikeName);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.activity.finish();
		}
	}
}
