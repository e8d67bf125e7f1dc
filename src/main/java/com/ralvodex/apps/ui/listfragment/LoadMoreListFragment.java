/*
 * Adds paging to the swipe-refresh list: onLoadMore advances pageIndex, resetPage returns to page
 * 1, and handleLoadedData sets the footer from each page's results.
 */
package com.ralvodex.apps.ui.listfragment;

import android.os.Bundle;
import android.view.View;

import com.ralvodex.apps.ui.view.BZListView;

import java.util.List;

public abstract class LoadMoreListFragment<T extends BZListView> extends SwipeRefreshListFragment<T>
        implements BZListView.BZListViewLoadMoreListener {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getListView().setOnLoadMoreListener(this);
        getListView().setFastScrollEnabled(false);
    }

    /**
     * list must not be null. An empty first page calls onEmptyFirstPage and an empty later page
     * shows no more data. On page 1, a list of exactly noMoreCount items shows no more; with the
     * default 0 this never matches, because an empty list has already returned. For example,
     * noMoreCount 10 and 10 items on page 1 gives showNoMore.
     */
    public void handleLoadedData(List list) {
        if (list.isEmpty()) {
            if (pageIndex == 1) {
                onEmptyFirstPage();
            } else {
                getListView().showNoMoreData();
            }
            return;
        }
        if (pageIndex == 1) {
            if (list.size() == noMoreCount) {
                showNoMore();
            } else {
                getListView().resetLoadMore();
            }
        } else {
            getListView().resetLoadMore();
        }
    }

    public void showNoMore() {
        getListView().showNoMoreData();
    }

    public void onEmptyFirstPage() {

    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        getListView().showLoadingMore();
    }

    @Override
    public void resetPage() {
        pageIndex = 1;
    }
}
