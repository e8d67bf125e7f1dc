/*
 * Wraps the list in a swipe-refresh layout: getLayoutResId() swaps in the multi swipe-refresh
 * layout, onCreateView finds it, and onViewCreated configures it after ListFragment has found the
 * list and empty views. It also exposes the list container and background icon views and declares
 * createAdapter for subclasses to implement.
 */
package com.ralvodex.apps.ui.listfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.ralvodex.apps.ui.adapter.ListAdapter2;
import com.ralvodex.apps.ui.fragment.ListFragment;
import com.ralvodex.apps.ui.view.swipe.MultiSwipeRefreshLayout;
import com.ralvodex.apps.ui.view.swipe.SwipeRefreshLayout;
import com.ixnezo.R;

public abstract class SwipeRefreshListFragment<T extends AbsListView> extends ListFragment<T>
        implements SwipeRefreshLayout.RefreshListener {

    private MultiSwipeRefreshLayout swipeRefreshLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_multi_swipe_refresh;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View superView = super.onCreateView(inflater, container, savedInstanceState);
        // Found here because the base onCreateView has just put the getLayoutResId() layout in the
        // fragment body; onViewCreated needs this field set, which the framework's call order
        // ensures.
        swipeRefreshLayout = (MultiSwipeRefreshLayout) superView.findViewById(R.id.swipe_refresh_layout);
        return superView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The two ids are the same ones ListFragment looks up for the list and the empty view.
        swipeRefreshLayout.setSwipeableChildren(android.R.id.list, android.R.id.empty);
        swipeRefreshLayout.setColorScheme(R.color.theme_color1, R.color.swipe_progress_color_2,
                R.color.theme_color1, R.color.swipe_progress_color_2);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Both lookups return null when the layout lacks the id, so the getters below may return
        // null.
        listContainer = view.findViewById(R.id.list_container);
        bgIcon = (ImageView) view.findViewById(R.id.bg_icon);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    public MultiSwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    private View listContainer;

    private ImageView bgIcon;

    public ImageView getBgIcon() {
        return bgIcon;
    }

    public View getListContainer() {
        return listContainer;
    }

    public abstract ListAdapter2 createAdapter();
}
