/*
 * Defers the list fragment's first data load until the refresh view has been laid out.
 */
package com.zenrovio.shop.fragment;

import android.view.ViewTreeObserver;

class ListLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
    final BaseListFragment fragment;

    ListLayoutListener(BaseListFragment baseListFragment) {
        this.fragment = baseListFragment;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so loadData runs once, not on every later layout pass.
        fragment.refreshView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        fragment.loadData();
    }
}
