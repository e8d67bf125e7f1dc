package com.zenrovio.blibrary_wos.refreshlayout;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A vertical list; with a span count above 1 it becomes a grid of that many columns.
 */
public class LinearRefreshRecyclerView extends BaseRefreshRecyclerView {
    private int spanCount = 1;

    public LinearRefreshRecyclerView(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    /** Call before setAdapter, so the adapter sees the grid. */
    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
    }

    @Override
    public int getSpanCount() {
        return spanCount;
    }
}
