/*
 * A ListView that carries a LoadMoreLayout footer and asks its listener for more data, either when
 * scrolling comes to rest near the bottom or when the footer is tapped. onScroll records whether
 * the bottom was reached, and onScrollStateChanged acts on that flag once scrolling goes idle. The
 * footer state stops repeat requests, so the caller must call resetLoadMore or showNoMoreData
 * after each load. The same onScroll also reports scroll direction by comparing successive first
 * visible positions.
 */
package com.ralvodex.apps.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 支持两种加载更多的方式： 1，当滚动到底部自动加载更多 2，点击底部的加载更多布局触发 注意：
 * 1，不支持下拉刷新，请使用BZPullToRefreshListView
 */
public class BZListView extends ListView implements
		AbsListView.OnScrollListener {

	private LoadMoreLayout loadMoreLayout;
	/**
	 * Updated only while a load-more listener is set. It is read when scrolling becomes idle.
	 */
	private boolean reachedBottom;
    /**
     * Holds the first visible index from the previous onScroll. It is only updated while
     * scrollListener is set.
     */
    private int lastScrollPosition = 0;
    public ScrollDirectionListener scrollListener;


	// 触底加载更多回调接口
    public interface BZListViewLoadMoreListener {
        public void onLoadMore();
    }
    
   
	BZListViewLoadMoreListener loadMoreListener;

	public BZListView(Context context) {
		super(context);
		initLoadMore();
	}

	public BZListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLoadMore();
	}

	public BZListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initLoadMore();
	}

	/**
	 * The view registers itself as its own OnScrollListener. A later outside call to
	 * setOnScrollListener replaces it, which turns off both auto-loading and direction callbacks.
	 */
	private void initLoadMore() {
		loadMoreLayout = new LoadMoreLayout(getContext());
		loadMoreLayout.setFooterVisible(false);
		loadMoreLayout.setOnClickListener(new BZListViewClickListener(this));
		addLoadMoreFooter();
		setOnScrollListener(this);
	}

	public void resetLoadMore() {
		loadMoreLayout.setState(LoadMoreLayout.LoadMoreState.STATE_DEFAULT);
	}

	public void showLoadingMore() {
		loadMoreLayout.setState(LoadMoreLayout.LoadMoreState.STATE_LOADING);
	}

	public void showNoMoreData() {
		loadMoreLayout.setState(LoadMoreLayout.LoadMoreState.STATE_NO_DATA);
	}

	public LoadMoreLayout getLoadMoreLayout() {
		return loadMoreLayout;
	}

	public void addLoadMoreFooter() {
		// The check counts all footers, so any other footer already on the list blocks adding this
		// one.
		if (loadMoreLayout != null && this.getFooterViewsCount() == 0) {
			this.addFooterView(loadMoreLayout);
		}
	}

	public void removeLoadMoreFooter() {
		// The footer is removed only when exactly one footer is present.
		if (loadMoreLayout != null && this.getFooterViewsCount() == 1) {
			this.removeFooterView(loadMoreLayout);
		}
	}

	public final void setOnLoadMoreListener(BZListViewLoadMoreListener listener) {
		this.loadMoreListener = listener;
	}

	@Override
	public void onScroll(AbsListView arg0, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	    if (scrollListener != null) {
            // A larger first visible index means the content moved up, so this is reported as a
            // downward scroll. For example, going from 3 to 5 fires onScrollDown, and an equal
            // index fires nothing.
            if (firstVisibleItem > lastScrollPosition) {
                scrollListener.onScrollDown();
            } else if (firstVisibleItem < lastScrollPosition) {
                scrollListener.onScrollUp();
            }
            lastScrollPosition = firstVisibleItem;
        }

		if (loadMoreListener != null) {
            // totalItemCount includes the footer. Example: first 10 plus visible 9 gives 19, and
            // 19 >= 20 - 1, so this counts as the bottom. An empty list never counts.
            reachedBottom = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView listView, int scrollState) {
		// Loading is marked before the listener is called, so a second idle event during the load
		// is skipped by the state check.
		if (scrollState == SCROLL_STATE_IDLE) {
			if (loadMoreListener != null && reachedBottom
					&& loadMoreLayout.getState() != LoadMoreLayout.LoadMoreState.STATE_LOADING
					&& loadMoreLayout.getState() != LoadMoreLayout.LoadMoreState.STATE_NO_DATA) {
				// load more
				showLoadingMore();
				loadMoreListener.onLoadMore();
			}
		}
	}
}
