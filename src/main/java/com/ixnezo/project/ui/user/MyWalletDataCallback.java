/*
 * Shows wallet data after a fetch. It ends the pull-to-refresh and writes balance, frozen and
 * withdrawn amounts plus the capital flow, or 0.00 for all three amounts on failure. It then
 * copies the adapter's items into activity.flows and hides the withdraw button when the balance is
 * zero.
 */
package com.ixnezo.project.ui.user;

import android.text.TextUtils;
import android.view.View;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.UserWallet;

import java.util.ArrayList;

class MyWalletDataCallback implements ResultCallback<UserWallet> {
	final MyWalletActivity activity;

	MyWalletDataCallback(MyWalletActivity activity) {
		this.activity = activity;
	}

	@Override public void onStart() {

	}

	@Override public void finish(ResponseResult<UserWallet> result) {
		activity.refreshListView.onRefreshComplete();
		if (result.status.success && result.data != null) {
			activity.mCbShowAll.setChecked(false);
			UserWallet wallet = result.data;
			activity.tvBalance.setText(wallet.balance + "");
			activity.tvFreeze.setText(wallet.frozen + "");
			activity.tvWithdraw.setText(wallet.withdrawals + "");
			activity.flowAdapter.setItems(wallet.capital_flow);
		}
		else {
			activity.tvBalance.setText("0.00");
			activity.tvFreeze.setText("0.00");
			activity.tvWithdraw.setText("0.00");
		}

		// flows is rebuilt from the adapter on every outcome, so after a failure it mirrors
		// whatever items the adapter still holds.
		if (activity.flows == null) activity.flows = new ArrayList<>();
		activity.flows.clear();
		activity.flows.addAll(activity.flowAdapter.getItems());

		try {
			String balanceTxt = activity.tvBalance.getText().toString();
			// The balance is read back from the text view. "0.00" or an empty text hides the
			// button. Text that is not a number throws, is caught here, and leaves the visibility
			// unchanged.
			if (TextUtils.isEmpty(balanceTxt) || Double.parseDouble(balanceTxt) == 0) {
				activity.mBtnWithDraw.setVisibility(View.GONE);
			} else {
				activity.mBtnWithDraw.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
