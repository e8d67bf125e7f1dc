/*
 * Runnable that, when run, tells the given activity's refreshGridView that its pull-to-refresh has
 * finished.
 */
package com.ixnezo.project.base;

class GridRefreshCompleter implements Runnable {
	final BaseRefreshGridActivity activity;

	GridRefreshCompleter(BaseRefreshGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshGridView.onRefreshComplete();
	}
}
