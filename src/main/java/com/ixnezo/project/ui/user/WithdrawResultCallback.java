/*
 * On a successful withdraw request, shows a notice dialog reporting that the withdrawal succeeded,
 * with a confirm button. Pressing it closes the screen through WithdrawResultDialogClickListener.
 * A failure shows nothing here.
 */
package com.ixnezo.project.ui.user;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.helper.AlertDialogUtils;

class WithdrawResultCallback implements ResultCallback<String> {
	final WithdrawActivity activity;

	WithdrawResultCallback(WithdrawActivity activity) {
		this.activity = activity;
	}

	@Override public void onStart() {

	}

	@Override public void finish(ResponseResult<String> result) {
		if (result.status.success) {
			AlertDialogUtils.showDialog(activity.activity, "提示", "确定", "提现成功",
					new WithdrawResultDialogClickListener(this));
		}
	}
}
