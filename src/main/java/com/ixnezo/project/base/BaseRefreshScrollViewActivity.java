/*
 * Base scroll view screen with pull-to-refresh: loadData and a pull down both call the subclass's
 * requestData, and a pull up does nothing.
 */
package com.ixnezo.project.base;

import android.view.View;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zenrovio.advertsplayer.R;

public abstract class BaseRefreshScrollViewActivity extends BaseActivity  implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	protected PullToRefreshScrollView scrollRefreshView;

	@Override
	protected View createContentView() {
		return getLayoutInflater().inflate(R.layout.include_scrollview_refresh, null);
	}

	@Override
	protected void initView() {
		scrollRefreshView = (PullToRefreshScrollView) this.findViewById(R.id.scrollview_refresh);
		scrollRefreshView.setOnRefreshListener(this);
		// setupViews runs after the refresh listener is set, so subclasses can already use
		// scrollRefreshView there.
		setupViews();
	}
	
	@Override
	protected void loadData() {
		requestData();
	}
	
	@Override
	protected void initParams() {
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		requestData();
		// The refresh indicator ends as soon as requestData returns.
		scrollRefreshView.onRefreshComplete();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
	}

    protected abstract void setupListeners();
	protected abstract void setupViews();
	protected abstract void requestData();
}
