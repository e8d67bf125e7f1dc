/*
 * On each size change of the refresh list, tells the fragment's adapter how wide one grid column
 * is. It takes the new width, subtracts the inner RecyclerView's left and right padding, and
 * divides by the span count.
 */
package com.zenrovio.shop.fragment;

import com.zenrovio.blibrary_wos.refreshlayout.BaseRefreshRecyclerView;

/**
 * Gives the adapter the width of one column whenever the list's width changes.
 */
class ListSizeChangedListener implements BaseRefreshRecyclerView.OnSizeChangedListener {
    final BaseListFragment fragment;

    ListSizeChangedListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        BaseRefreshRecyclerView view = fragment.refreshView;
        int listWidth = width - view.getRecyclerView().getPaddingLeft() - view.getRecyclerView().getPaddingRight();
        // Integer division drops the remainder: width 1080 with 12 px of padding per side and 2
        // spans gives (1080 - 24) / 2 = 528.
        fragment.adapter.setItemWidth(listWidth / view.getSpanCount());
    }
}
