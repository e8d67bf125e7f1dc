/*
 * Load-more handler for the work list: it advances pageIndex and calls loadPage only when no load
 * is running and the network is connected. Otherwise it resets the footer and ends the refresh
 * animation, so the list does not stay in a loading state.
 */
package com.torvero.android.yst.ui.help_work;

import android.content.Context;

import com.torvero.android.yst.ui.common.LoadMoreFooter;
import com.torvero.yst.util.NetworkUtils;
import com.torvero.yst.util.ResourceUtils;

class WorkListLoadMoreListener implements LoadMoreFooter.LoadMoreListener {
    final ActivityWorkList activity;

    private final Context context;

    WorkListLoadMoreListener(ActivityWorkList activity,
            Context context) {
        super();
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onLoadMore() {
        // A load already in progress wins; this request is dropped and pageIndex stays unchanged.
        if (activity.loading) {
            if (null != activity.loadMoreHelper) {
                activity.loadMoreHelper.reset();
            }
            if (null != activity.listView) {
                activity.listView.onRefreshComplete();
            }
        } else {

            // When offline, a toast is shown and the footer is reset so the user can try again.
            if (!NetworkUtils.getInstance(context).isConnected()) {
                activity.showToast(context.getString(ResourceUtils
                        .getStringId(activity.getApplicationContext(), "yst_netclose")));

                if (null != activity.loadMoreHelper) {
                    activity.loadMoreHelper.reset();
                }
                if (null != activity.listView) {
                    activity.listView.onRefreshComplete();
                }
            } else {
                // pageIndex is raised before loadPage, for example from 2 to 3, and the load
                // callback queries with that same index, so the new rows are appended.
                activity.pageIndex++;
                activity.logInfo("加载更多..." + activity.pageIndex);
                activity.loadPage();
            }
        }
    }

}
