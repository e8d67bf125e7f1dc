/*
 * Runnable that, when run, tells the given activity's refreshListView that its pull-to-refresh has
 * finished.
 */
package com.ixnezo.project.base;

class ListRefreshCompleter implements Runnable {
	final BaseRefreshListActivity activity;

	ListRefreshCompleter(BaseRefreshListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshListView.onRefreshComplete();
	}
}
