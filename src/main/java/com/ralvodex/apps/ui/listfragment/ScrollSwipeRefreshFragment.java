/*
 * Places a scrolling content layout under pull-to-refresh inside the action bar fragment.
 * onCreateView lets the base build the bar with the single swipe-refresh layout in its body, then
 * creates a scroll view in code, puts it in the swipe layout and inflates getContentLayoutId()
 * into it. The fragment receives both scroll changes and refresh callbacks, and stopRefreshing and
 * setRefreshing drive the spinner.
 */
package com.ralvodex.apps.ui.listfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvodex.apps.ui.fragment.ActionBarFragment;
import com.ralvodex.apps.ui.view.ScrollListenerScrollView;
import com.ralvodex.apps.ui.view.swipe.SwipeRefreshLayout;
import com.ixnezo.R;

public abstract class ScrollSwipeRefreshFragment extends ActionBarFragment
        implements ScrollListenerScrollView.OnScrollChangedListener, SwipeRefreshLayout.RefreshListener {

    private ScrollListenerScrollView scrollView;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_single_swipe_refresh;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View superView = super.onCreateView(inflater, container, savedInstanceState);
        // Found in the layout from getLayoutResId(), so an override of that method must still
        // contain swipe_refresh_layout.
        swipeRefreshLayout = (SwipeRefreshLayout) superView.findViewById(R.id.swipe_refresh_layout);
        scrollView = new ScrollListenerScrollView(activity);
        scrollView.setBackgroundResource(0);
        swipeRefreshLayout.addView(scrollView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // getContentLayoutId() must return a valid layout, as it is inflated with no zero check;
        // with a null root its top-level layout params are dropped and replaced by match-parent.
        scrollView.addView(inflater.inflate(getContentLayoutId(), null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        scrollView.setOnScrollListener(this);
        swipeRefreshLayout.setColorScheme(R.color.theme_color1, R.color.swipe_progress_color_2,
                R.color.theme_color1, R.color.swipe_progress_color_2);
        swipeRefreshLayout.setOnRefreshListener(this);
        return superView;
    }

    public ScrollListenerScrollView getScrollView() {
        return scrollView;
    }

    public void stopRefreshing() {
        setRefreshing(false);
    }

    public void setRefreshing(boolean refresh) {
        swipeRefreshLayout.setRefreshing(refresh);
    }

    public abstract int getContentLayoutId();

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }
}
