/*
 * Passes the fetched withdraw accounts and the whole response to the activity's handleResult,
 * which fills accountAdapter. This callback adds no checks of its own, so failures and null data
 * are passed on unchanged.
 */
package com.ixnezo.project.ui.user;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.WithdrawAccount;

import java.util.List;

class WithdrawAccountListCallback implements ResultCallback<List<WithdrawAccount>> {
	final WithdrawAccountListActivity activity;

	WithdrawAccountListCallback(WithdrawAccountListActivity activity) {
		this.activity = activity;
	}

	@Override public void onStart() {

	}

	@Override public void finish(ResponseResult<List<WithdrawAccount>> result) {
		activity.handleResult(result, activity.accountAdapter, result.data);
	}
}
