/*
 * Tap handler for the BZPullToRefreshListView footer. It forwards to the load-more listener when
 * one is set, but leaves the footer state unchanged, so callers set it themselves.
 */
package com.ralvodex.apps.ui.view;

import android.view.View;

class BZPullToRefreshClickListener implements View.OnClickListener {
    final BZPullToRefreshListView listView;
    BZPullToRefreshClickListener(BZPullToRefreshListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        if(listView.loadMoreListener != null) {
            listView.loadMoreListener.onLoadMore();
        }
    }
}
