/*
 * Adds a load-more footer to a ListView and asks a LoadMoreListener for the next page, either when
 * the footer is clicked or when scrolling stops with the footer in view. A three-state machine
 * guards requests: only LV_NORMAL starts a load and moves to LV_LOADING, the caller calls reset
 * once the page has arrived, and markAllLoaded moves to LV_OVER and removes the footer for good.
 */
package com.torvero.android.yst.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvero.yst.util.Logger;
import com.torvero.yst.util.ResourceUtils;
import com.torvero.yst.util.ToastUtils;

public class LoadMoreFooter implements AbsListView.OnScrollListener {

	Context context;
	ListView listView;
	BaseAdapter adapter;
	LoadMoreListener listener;

	public LoadMoreFooter(Context context, ListView listView, BaseAdapter adapter, LoadMoreListener listener) {
		this.context = context;
		this.listView = listView;
		this.adapter = adapter;
		this.listener = listener;
		initFooter();
		// Registers itself as the list's scroll listener, replacing any listener set earlier.
		listView.setOnScrollListener(this);
	}

	private enum LoadState {
		LV_NORMAL, LV_LOADING, LV_OVER
	};

	LoadState state = LoadState.LV_NORMAL;
	private View footerView;
	private View loadMoreLayout;
	private TextView loadMoreText;
	private ProgressBar progressBar;

	private void initFooter() {
		footerView = LayoutInflater.from(context)
				.inflate(ResourceUtils.getLayoutId(context, "yst_bar_load_more"), null);
		try {
			loadMoreLayout = footerView.findViewById(ResourceUtils.getViewId(context, "layout_load_more"));
			loadMoreText = (TextView) footerView.findViewById(ResourceUtils.getViewId(context, "tv_load_more"));
			progressBar = (ProgressBar) footerView.findViewById(ResourceUtils.getViewId(context, "pb_load_progress"));
			loadMoreLayout.setVisibility(View.GONE);
			// A missing view id is logged and reported with a toast instead of being thrown to the
			// caller.
			if (loadMoreLayout == null || loadMoreText == null || progressBar == null) {
				throw new Exception("layout_load_more id is not exists!");

			}
		} catch (Exception e) {
			Logger.logException(e);
			ToastUtils.showToast(context, "yst_bar_load_more.xml 资源缺失!");
		}
		loadMoreLayout.setOnClickListener(new FooterClickListener(this));
		// The footer becomes one extra row after the adapter's rows, which the index check in
		// onScrollStateChanged relies on.
		listView.addFooterView(footerView);
	}

	public void reset() {
		// Must be called after each finished load, or the footer stays in LV_LOADING and later
		// requests are only logged.
		setState(LoadState.LV_NORMAL);
	}

	public void markAllLoaded() {
		logMessage("____全部加载完成");
		setState(LoadState.LV_OVER);
		if (footerView != null) {
			listView.removeFooterView(footerView);
			footerView = null;
			logMessage(">>>>>成功移除页脚>>>>>");
		}
	}

	public interface LoadMoreListener {
		public void onLoadMore();
	}

	final void onLoadMore() {
		if (state == LoadState.LV_NORMAL) {
			setState(LoadState.LV_LOADING);
			// The state changes before the listener runs, so a second trigger during the load
			// falls into the LV_LOADING branch.
			listener.onLoadMore();
		} else if (state == LoadState.LV_LOADING) {
			Logger.logError("还没加载完成,怎么又加载更多呢,检查代码逻辑是否正常!");
		} else if (footerView != null) {
			Logger.logError("你都设置了没更多数据了哦,为何没异常页脚,检查代码逻辑是否正常!");
		}
	}

	private void setState(LoadState newState) {
		switch (newState) {
		case LV_NORMAL:
			loadMoreText.setText("查看更多");
			progressBar.setVisibility(View.GONE);
			loadMoreLayout.setVisibility(View.VISIBLE);
			
			break;
		case LV_LOADING:
			loadMoreText.setText("加载中...");
			progressBar.setVisibility(View.VISIBLE);
			loadMoreLayout.setVisibility(View.VISIBLE);
			
			break;
		case LV_OVER:
			loadMoreText.setText("加载完毕");
			progressBar.setVisibility(View.GONE);
			loadMoreLayout.setVisibility(View.GONE);
			break;
		}
		state = newState;
	}

	private int lastVisibleIndex;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// For example, with rows 10 to 14 visible this gives 10 + 5 - 1 = 14.
		lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// With 20 adapter rows and no header views, index 20 is the footer row, so a load starts
		// only when scrolling stops with the footer as the last visible row and enabled is true.
		if (scrollState == SCROLL_STATE_IDLE && lastVisibleIndex == adapter.getCount() && listener != null
				&& enabled) {
			onLoadMore();
		}
	}

	/**
	 * Set to false to stop scroll-triggered loads; clicks on the footer are not affected by it.
	 */
	public boolean enabled = true;


	private void logMessage(String logMessage) {
		Logger.logDebug(logMessage);
	}

}
