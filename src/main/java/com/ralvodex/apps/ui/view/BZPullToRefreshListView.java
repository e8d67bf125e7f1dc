/*
 * Wraps the library PullToRefreshListView with a LoadMoreLayout footer on the inner ListView and
 * an EmptyView that the library shows when there is no data. applyMode turns a requested pull mode
 * and load trigger into a library mode. Footer taps reach the load-more listener through
 * BZPullToRefreshClickListener.
 */
package com.ralvodex.apps.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class BZPullToRefreshListView extends PullToRefreshListView {

	public enum LoadTriggerMode {
		AUTO, MANUAL
	}

	public enum LoadEventSource {
		AUTO, MANUAL
	}

	public interface BZPullToRefreshLoadMoreListener {
		public void onLoadMore();
	}

	private LoadMoreLayout loadMoreLayout;
	private EmptyView emptyView;
	/**
	 * This field is package-private so the footer click listener can read it.
	 */
	BZPullToRefreshLoadMoreListener loadMoreListener;

	public BZPullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	/**
	 * The footer is attached hidden. The empty view is handed to the library, which shows it
	 * whenever the list has no items.
	 */
	private void initViews() {
		loadMoreLayout = new LoadMoreLayout(getContext());
		loadMoreLayout.setFooterVisible(false);
		getRefreshableView().addFooterView(loadMoreLayout);

		emptyView = new EmptyView(getContext());
		setEmptyView(emptyView);
		loadMoreLayout.setOnClickListener(new BZPullToRefreshClickListener(this));
	}

	public void setEmptyBackground(int resId) {
		if (resId != 0) {
			emptyView.setBackgroundResource(resId);
		}
	}

	public void setOnLoadMoreListener(BZPullToRefreshLoadMoreListener listener) {
		this.loadMoreListener = listener;
	}

	/**
	 * With AUTO, PULL_FROM_END becomes DISABLED and BOTH becomes PULL_FROM_START, and the footer
	 * and listeners are left untouched. Every other handled case calls addLoadMoreFooter, which
	 * removes the footer, and clears both listeners. A null loadMode in the last two cases leaves
	 * the mode unchanged.
	 */
	public void applyMode(PullToRefreshBase.Mode currentMode, LoadTriggerMode loadMode) {
		switch (currentMode) {
		case DISABLED:
			setMode(PullToRefreshBase.Mode.DISABLED);
			addLoadMoreFooter();
			clearListeners();
			break;
		case PULL_FROM_START:
			setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			addLoadMoreFooter();
			clearListeners();
			break;
		case PULL_FROM_END:
			if (loadMode == LoadTriggerMode.AUTO) {
				setMode(PullToRefreshBase.Mode.DISABLED);
			} else if (loadMode == LoadTriggerMode.MANUAL) {
				setMode(PullToRefreshBase.Mode.PULL_FROM_END);
				addLoadMoreFooter();
				clearListeners();
			}
			break;
		case BOTH:
			if (loadMode == LoadTriggerMode.AUTO) {
				setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			} else if (loadMode == LoadTriggerMode.MANUAL) {
				setMode(PullToRefreshBase.Mode.BOTH);
				addLoadMoreFooter();
				clearListeners();
			}
			break;
		}
	}

	/**
	 * MANUAL drops the last-item-visible callback, so only a footer tap can request more data.
	 * AUTO changes nothing.
	 */
	public void setEventSource(LoadEventSource source) {
		switch (source) {
		case AUTO:
			break;
		case MANUAL:
			setOnLastItemVisibleListener(null);
			break;
		}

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

	public EmptyView getTipView() {
		return emptyView;
	}

	// 从列表中移除加载更多布局
	public void addLoadMoreFooter() {

		// Removing a footer that is not attached returns false rather than throwing. Any exception
		// is printed and ignored.
		try {
			ListView listView = getRefreshableView();
			listView.removeFooterView(loadMoreLayout);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This cuts off both load-more paths: footer taps and the library's last-item callback.
	 */
	public void clearListeners() {
		setOnLoadMoreListener(null);
		setOnLastItemVisibleListener(null);
	}
}
