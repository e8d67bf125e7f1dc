/*
 * Starts AddWithdrawAccountActivity with the value 1 each time the withdraw-account list's add
 * view is tapped.
 */
package com.ixnezo.project.ui.user;

import android.view.View;

class WithdrawAccountAddClickListener implements View.OnClickListener {
	final WithdrawAccountListActivity activity;

	WithdrawAccountAddClickListener(WithdrawAccountListActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		AddWithdrawAccountActivity.start(activity.activity, 1);
	}
}
