/*
 * Pull-to-refresh listener for the address list screen. Only the downward pull is wired, so this
 * listener offers no load-more step.
 */
package com.ixnezo.project.ui.user;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AddressListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final AddressListActivity activity;

	AddressListRefreshListener(AddressListActivity activity) {
		this.activity = activity;
	}

	/**
	 * onPullDownToRefresh reloads through requestData; onPullUpToRefresh is empty, so it triggers nothing.
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.requestData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
	}
}
