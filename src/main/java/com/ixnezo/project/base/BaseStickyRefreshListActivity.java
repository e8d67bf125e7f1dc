/*
 * Deprecated activity base that shows a pull-to-refresh list with sticky headers and registers
 * itself as that list's refresh listener. During initView it takes the inner list's adapter from
 * the subclass's initHelpers. Pulling down and pulling up both end in the subclass's initViews.
 */
package com.ixnezo.project.base;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zenrovio.advertsplayer.R;

import se.emilsjolander.stickylistheaders.MStickyListHeadersListView;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@Deprecated
public abstract class BaseStickyRefreshListActivity extends BaseActivity
		implements PullToRefreshBase.OnRefreshListener2<StickyListHeadersListView> {

	protected MStickyListHeadersListView refreshListView;
	protected String requestTag;
	
	@Override
	protected View createContentView() {
		return getLayoutInflater().inflate(R.layout.include_listview_sticky_refresh, null);
	}

	@Override
	protected void initView() {
		refreshListView = (MStickyListHeadersListView) findViewById(R.id.listview_refresh);
		// The listener must be this activity, or neither onPullDownToRefresh nor onPullUpToRefresh
		// is ever reached.
		refreshListView.setOnRefreshListener(this);
		refreshListView.getRefreshableView().setAdapter(initHelpers());
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<StickyListHeadersListView> refreshView) {
		// 下拉刷新
		requestTag = null;
		// Clearing requestTag before the shared initViews call is all that separates a pull-down
		// from a pull-up, which keeps requestTag as it was.
		initViews();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<StickyListHeadersListView> refreshView) {
		// 上拉加载
		initViews();
	}

	/**
	 * 下拉刷新和上拉加载时调用
	 */
	protected abstract void initViews();
	
	/**
	 * 初始化{@link StickyListHeadersAdapter}
	 */
	protected abstract StickyListHeadersAdapter initHelpers();

	protected abstract void reloadContent();
}
