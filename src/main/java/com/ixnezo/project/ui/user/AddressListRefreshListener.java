package com.ixnezo.project.ui.user;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AddressListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final AddressListActivity activity;

	AddressListRefreshListener(AddressListActivity activity) {
		this.activity = activity;
	}

	/**
	 * A pull down reloads through initViews; a pull up triggers nothing.
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.initViews();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
	}
}
