/*
 * Pull-to-refresh handler: while a load is running it only cancels the gesture, and otherwise it
 * restarts paging from page 1.
 */
package com.torvero.android.yst.ui.help_work;

import com.torvero.android.yst.libs.pullView.RefreshBase;

class WorkListRefreshListener implements RefreshBase.OnRefreshListener {
    final ActivityWorkList activity;

    WorkListRefreshListener(ActivityWorkList activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (activity.loading) {
            if (null != activity.loadMoreHelper) {
                activity.loadMoreHelper.reset();
            }
            if (null != activity.listView) {
                activity.listView.onRefreshComplete();
            }
        } else {
            // The footer is marked fully loaded, then setupLoadMore sets up load-more again;
            // pageIndex is set to 1 before loadPage so the load callback clears the list.
            if (null != activity.loadMoreHelper) {
                activity.loadMoreHelper.markAllLoaded();
            }
            activity.setupLoadMore();
            activity.pageIndex = 1;
            activity.loadPage();
        }

    }
}
