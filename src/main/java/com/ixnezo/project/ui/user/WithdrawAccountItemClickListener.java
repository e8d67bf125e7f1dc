/*
 * Returns the tapped withdraw account to the caller in the "account" extra with RESULT_OK, then
 * finishes the list screen.
 */
package com.ixnezo.project.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixnezo.project.bean.WithdrawAccount;

class WithdrawAccountItemClickListener implements AdapterView.OnItemClickListener {
	final WithdrawAccountListActivity activity;

	WithdrawAccountItemClickListener(WithdrawAccountListActivity activity) {
		this.activity = activity;
	}

	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions run one ahead of adapter indexes, so tapping position 1 reads adapter
		// item 0. A null item returns nothing.
		WithdrawAccount account = activity.accountAdapter.getItem(position - 1);
		if (account != null) {
			Intent intent = new Intent();
			intent.putExtra("account",account);
			activity.setResult(Activity.RESULT_OK,intent);
			activity.activity.finish();
		}
	}
}
