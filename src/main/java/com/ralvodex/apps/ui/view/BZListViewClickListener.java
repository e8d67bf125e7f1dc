/*
 * Tap handler for the BZListView footer. It reads the package-private listener directly and marks
 * loading before calling it. Unlike the scroll path, it does not check the current footer state.
 */
package com.ralvodex.apps.ui.view;

import android.view.View;

class BZListViewClickListener implements View.OnClickListener {
    final BZListView listView;
    BZListViewClickListener(BZListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        if(listView.loadMoreListener != null) {
            listView.showLoadingMore();
            listView.loadMoreListener.onLoadMore();
        }
    }
}
