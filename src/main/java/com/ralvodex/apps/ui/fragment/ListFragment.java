/*
 * Fragment holding a list view with an empty view, plus paging counters. onViewCreated finds both
 * views by the standard android ids, lets the list show the empty view when it has no items, sets
 * the tap listener on the empty view and attaches whatever adapter holds at that point.
 */
package com.ralvodex.apps.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import com.ralvodex.apps.ui.adapter.ListAdapter2;
import com.ralvodex.apps.ui.view.BZListView;
import com.ralvodex.apps.ui.view.EmptyView;
import com.ixnezo.R;

public abstract class ListFragment<T extends AbsListView> extends ActionBarFragment {

    protected BZListView listView;

    public ListAdapter2<T> adapter;

    /**
     * pageIndex starts at 1 and is read by the paging code; noMoreCount is the first-page size at
     * which LoadMoreListFragment shows no more data.
     */
    public int pageIndex = 1;
    public int pageSize = 10;
    public int noMoreCount = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_list_view;
    }

    public BZListView getListView() {
        return listView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (BZListView) view.findViewById(android.R.id.list);
        emptyView = (EmptyView) view.findViewById(android.R.id.empty);
        listView.setEmptyView(emptyView);
        emptyView.setOnClickListener(new EmptyViewClickListener(this));
        listView.setAdapter(adapter);
    }

    public void setEmptyText(String text) {
        if (TextUtils.isEmpty(text)) {
            text = "没有数据哦";
        }
        emptyView.setEmptyText(text);
    }

    EmptyView emptyView;

    public EmptyView getEmptyView() {
        return emptyView;
    }

    public void setEmptyView(EmptyView emptyView) {
        this.emptyView = emptyView;
    }
}
