package com.ixnezo.project.ui.user;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AddressListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final AddressListActivity activity;

	AddressListRefreshListener(AddressListActivity activity) {
		this.activity = activity;
	}

	/**
	 * a reloads through initViews; b is empty, so it triggers nothing.
	 */
	@Override
	public void a(PullToRefreshBase<ListView> refreshView) {
		activity.initViews();
	}

	@Override
	public void b(PullToRefreshBase<ListView> refreshView) {
	}
}
