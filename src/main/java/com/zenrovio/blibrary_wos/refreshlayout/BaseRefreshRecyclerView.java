/*
 * Puts a RecyclerView inside a SwipeRefreshLayout and lays a text footer over the bottom of both,
 * all inside this FrameLayout. A pull gesture goes to RefreshListener.onRefresh. A scroll listener
 * calls onLoadMore once the list is dragged to its end, and the loadingMore flag holds back
 * further calls until onLoadMoreComplete or showLoadMoreError clears it. Subclasses choose the
 * layout manager and the span count.
 */
package com.zenrovio.blibrary_wos.refreshlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A RecyclerView inside a pull-to-refresh layout, with a load-more footer that asks for the next
 * page when the list is scrolled to its end.
 */
public abstract class BaseRefreshRecyclerView extends FrameLayout {

    public interface RefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface OnSizeChangedListener {
        void onSizeChanged(int width, int height, int oldWidth, int oldHeight);
    }

    protected final SwipeRefreshLayout swipeLayout;
    protected final RecyclerView recyclerView;
    private final TextView footer;
    private RefreshListener refreshListener;
    private OnSizeChangedListener sizeChangedListener;
    private boolean loadMoreEnable = true;
    /**
     * Off by default, so showLoadingMore only sets the flag until a caller turns the footer on.
     */
    private boolean loadMoreFooterEnable;
    private boolean loadingMore;

    public BaseRefreshRecyclerView(Context context) {
        super(context);
        swipeLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        // createLayoutManager runs here, before any subclass constructor body or field
        // initialiser, so an override must not depend on subclass instance fields.
        recyclerView.setLayoutManager(createLayoutManager(context));
        recyclerView.addOnScrollListener(new EndScrollListener());
        swipeLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        });
        addView(swipeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 24, 0, 24);
        footer.setBackgroundColor(0xEEFFFFFF);
        footer.setVisibility(GONE);
        // The footer is added after swipeLayout, so it is drawn over the list's bottom edge
        // instead of taking space from it; it starts out GONE.
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    protected abstract RecyclerView.LayoutManager createLayoutManager(Context context);

    /** Columns of the list, used to size the items. */
    public abstract int getSpanCount();

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setOnRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        sizeChangedListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (sizeChangedListener != null) {
            sizeChangedListener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    public void setLoadMoreFooterEnable(boolean enable) {
        loadMoreFooterEnable = enable;
    }

    public void setListPadding(int left, int top, int right, int bottom) {
        // With clipping off, rows scroll through the padded area instead of being cut at the
        // padding edge.
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(left, top, right, bottom);
    }

    /**
     * The cast holds because swipeLayout was added with this FrameLayout's LayoutParams, which
     * extend MarginLayoutParams; requestLayout makes the new margins take effect.
     */
    public void setContentMargin(int left, int top, int right, int bottom) {
        ((MarginLayoutParams) swipeLayout.getLayoutParams()).setMargins(left, top, right, bottom);
        swipeLayout.requestLayout();
    }

    public void startRefresh() {
        showRefreshing();
    }

    public void finishRefresh() {
        hideRefreshing();
    }

    public void showRefreshing() {
        swipeLayout.setRefreshing(true);
    }

    public void hideRefreshing() {
        swipeLayout.setRefreshing(false);
    }

    public void onRefreshComplete() {
        hideRefreshing();
    }

    public void showLoadingMore() {
        // The flag is set even when the footer is off, so the scroll listener stays held back
        // either way.
        loadingMore = true;
        if (loadMoreFooterEnable) {
            footer.setText("正在加载...");
            footer.setOnClickListener(null);
            footer.setVisibility(VISIBLE);
        }
    }

    public void onLoadMoreComplete() {
        loadingMore = false;
        footer.setVisibility(GONE);
    }

    /** The footer shows the failure; a tap on it calls retry. */
    public void showLoadMoreError(final OnClickListener retry) {
        // Clearing the flag lets a later scroll to the end ask again, as well as a tap on the
        // footer. The footer is shown here whether or not loadMoreFooterEnable is set.
        loadingMore = false;
        footer.setText("加载失败,点击重试");
        footer.setVisibility(VISIBLE);
        footer.setOnClickListener(retry);
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    class EndScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            // The listener fires only on a downward scroll (dy > 0) that leaves the list unable to
            // scroll further down, and only while no refresh is running. For example, a fling that
            // ends on the last row calls onLoadMore once; dragging back up gives dy < 0 and is
            // ignored.
            if (dy > 0 && loadMoreEnable && !loadingMore && !swipeLayout.isRefreshing()
                    && !view.canScrollVertically(1) && refreshListener != null) {
                // The flag is set before the callback, so later scroll events in the same gesture
                // do not ask twice. The caller must end with onLoadMoreComplete or
                // showLoadMoreError, or no further load-more will fire.
                loadingMore = true;
                refreshListener.onLoadMore();
            }
        }
    }
}
