/*
 * List fragment with paging and pull-to-refresh. Its onCreateView adds the default list layout as
 * a child of the swipe layout after the superclasses build the view, which is before onViewCreated
 * looks up the list and empty views.
 */
package com.ralvodex.apps.ui.listfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvodex.apps.ui.view.BZListView;
import com.ixnezo.R;

public abstract class SimpleListFragment extends LoadMoreListFragment<BZListView> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View superView = super.onCreateView(inflater, container, savedInstanceState);
        getSwipeRefreshLayout().addView(inflater.inflate(R.layout.fragment_list_view, null));
        return superView;
    }

}
