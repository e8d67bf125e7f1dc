/*
 * Preselects the first account in the fetched list as the withdraw target and shows its account
 * text, type label and icon. A failed or empty response leaves selectedAccount and the views as
 * they were. A null first item sets selectedAccount to null without touching the views.
 */
package com.ixnezo.project.ui.user;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.WithdrawAccount;
import com.zenrovio.advertsplayer.R;

import java.util.List;

class WithdrawDefaultAccountCallback implements ResultCallback<List<WithdrawAccount>> {
	final WithdrawActivity activity;

	WithdrawDefaultAccountCallback(WithdrawActivity activity) {
		this.activity = activity;
	}

	@Override public void onStart() {

	}

	@Override public void finish(ResponseResult<List<WithdrawAccount>> result) {
		if (result.status.success && result.data != null && !result.data.isEmpty()) {
			activity.selectedAccount = result.data.get(0);
			if (activity.selectedAccount != null) {
				activity.mTvAccount.setText(activity.selectedAccount.accounts);
				// type 1 shows the WeChat label with account_icon_weixin; any other type shows the
				// Alipay label with account_icon_zhifubao.
				activity.mTvAccountType.setText(activity.selectedAccount.type == 1?"微信账号":"支付宝账号");
				activity.mImgAccountIcon.setImageResource(activity.selectedAccount.type == 1 ?
						R.drawable.account_icon_weixin : R.drawable.account_icon_zhifubao);
			}
		}
	}
}
