/*
 * Pull-to-refresh on the shop index reloads all of its data through initData; load-more has no
 * action here.
 */
package com.zenrovio.shop.fragment;

import com.zenrovio.blibrary_wos.refreshlayout.BaseRefreshRecyclerView;

class ShopRefreshListener implements BaseRefreshRecyclerView.RefreshListener {
    final ShopIndexFragment fragment;

    ShopRefreshListener(ShopIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.initData();
    }

    @Override
    public void onLoadMore() {

    }
}
