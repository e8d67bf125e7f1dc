/*
 * Bridges the refresh list's two gestures to the list fragment: pull-to-refresh calls refreshData
 * and load-more calls loadMore.
 */
package com.zenrovio.shop.fragment;

import com.zenrovio.blibrary_wos.refreshlayout.BaseRefreshRecyclerView;

class FragmentListRefreshListener implements BaseRefreshRecyclerView.RefreshListener {
    final BaseListFragment fragment;

    FragmentListRefreshListener(BaseListFragment baseListFragment) {
        this.fragment = baseListFragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshData();
    }

    @Override
    public void onLoadMore() {
        fragment.loadMore();
    }
}
