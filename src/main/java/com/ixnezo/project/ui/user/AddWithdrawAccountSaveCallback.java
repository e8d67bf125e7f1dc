/*
 * Completes the add-withdraw-account flow after the server saves the account. On success with
 * data, it returns the saved WithdrawAccount to the caller in the "account" extra with RESULT_OK
 * and closes the screen. A failed or empty response does nothing, so the screen stays open.
 */
package com.ixnezo.project.ui.user;

import android.app.Activity;
import android.content.Intent;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.WithdrawAccount;

class AddWithdrawAccountSaveCallback implements ResultCallback<WithdrawAccount> {
	final AddWithdrawAccountActivity activity;

	AddWithdrawAccountSaveCallback(AddWithdrawAccountActivity activity) {
		this.activity = activity;
	}

	@Override public void onStart() {

	}

	@Override public void finish(ResponseResult<WithdrawAccount> result) {
		if (result.status.success && result.data != null) {
			activity.setClearIconVisible(activity.activity, activity.etAccount, true);
			Intent intent = new Intent();
			intent.putExtra("account", result.data);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.activity.finish();
		}
	}
}
