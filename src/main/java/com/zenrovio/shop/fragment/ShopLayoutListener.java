/*
 * Starts the shop index's first data load once the recycler view has been laid out.
 */
package com.zenrovio.shop.fragment;

import android.view.ViewTreeObserver;

class ShopLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
    final ShopIndexFragment fragment;

    ShopLayoutListener(ShopIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistered first so initData runs once, not on each later layout.
        fragment.recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        fragment.initData();
    }
}
