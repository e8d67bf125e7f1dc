/*
 * Handles the confirm button of the withdraw-success dialog. It reaches the withdraw activity
 * through the owning callback, sets RESULT_OK with no data, and finishes it.
 */
package com.ixnezo.project.ui.user;

import android.app.Activity;
import android.content.DialogInterface;

class WithdrawResultDialogClickListener implements DialogInterface.OnClickListener {
	final WithdrawResultCallback callback;

	WithdrawResultDialogClickListener(WithdrawResultCallback callback) {
		this.callback = callback;
	}

	@Override public void onClick(DialogInterface dialog, int which) {
		callback.activity.setResult(Activity.RESULT_OK);
		callback.activity.activity.finish();
	}
}
