/*
 * Fixes the base refreshing list to a vertical staggered grid of two columns. One constant feeds
 * both the layout manager and getSpanCount, so the two agree.
 */
package com.zenrovio.blibrary_wos.refreshlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * A two-column staggered grid.
 */
public class StaggerGridRefreshRecyclerView extends BaseRefreshRecyclerView {
    private static final int SPAN_COUNT = 2;

    public StaggerGridRefreshRecyclerView(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        // A static constant is used because this method runs from the base constructor, before
        // instance fields are set.
        return new StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public int getSpanCount() {
        return SPAN_COUNT;
    }
}
