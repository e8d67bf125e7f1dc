/*
 * Extends the support pull-to-refresh layout with a listener that also resets paging. The
 * RefreshListener overload wraps the listener so that each refresh calls resetPage and then
 * onRefresh.
 */
package com.ralvodex.apps.ui.view.swipe;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pull-down refresh of the support library; a RefreshListener resets its paging before each
 * refresh.
 */
public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {

    public interface RefreshListener {
        void onRefresh();

        void resetPage();
    }

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(RefreshListener listener) {
        // Null clears the listener instead of being wrapped, so the wrapper never holds a null
        // listener.
        setOnRefreshListener(listener == null ? null : new PageResetRefreshListener(listener));
    }

    static class PageResetRefreshListener implements OnRefreshListener {
        final RefreshListener listener;

        PageResetRefreshListener(RefreshListener listener) {
            this.listener = listener;
        }

        @Override
        public void onRefresh() {
            listener.resetPage();
            listener.onRefresh();
        }
    }
}
