/*
 * Base list screen with pull-to-refresh and page-based loading, plus an optional header view. A
 * pull down resets to page 1 and requests data, and a pull up requests the next page. The subclass
 * passes each response to handleResult, which ends the refresh, replaces or appends adapter items
 * and decides whether pulling up stays allowed.
 */
package com.ixnezo.project.base;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixnezo.net.ResponseResult;
import com.zenrovio.advertsplayer.R;

import java.util.List;

@SuppressLint("InflateParams")
public abstract class BaseRefreshListActivity extends BaseActivity implements
        PullToRefreshBase.OnRefreshListener2<ListView> {

	public PullToRefreshListView refreshListView;
	private Handler handler = new Handler();
	// 当前页码
	protected int pageIndex = 1;

	@SuppressLint("InflateParams")
	@Override
	protected View createContentView() {
		return getLayoutInflater().inflate(R.layout.pub_listview_refresh, null);
	}

	@Override
	protected void initView() {
		refreshListView = (PullToRefreshListView) this.findViewById(R.id.listview_refresh);
		View headerView = createHeaderView();
		if(headerView != null){
			// With a header, the layout's own empty view is hidden and none is set on the list;
			// without a header, a newly inflated include_empty_view serves as the empty view.
			findViewById(R.id.layoutEmpty).setVisibility(View.GONE);
			refreshListView.getRefreshableView().addHeaderView(headerView);
		}else{
			View emptyView = getLayoutInflater().inflate(R.layout.include_empty_view, null);
			refreshListView.setEmptyView(emptyView);
		}
		refreshListView.setOnRefreshListener(this);
	}

	protected abstract void setupAdapter();

	protected abstract View createHeaderView();

	protected abstract void requestData();

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		pageIndex = 1;
		requestData();
		// A ListRefreshCompleter is posted to run 5000 ms after a pull down; a pull up posts none.
		handler.postDelayed(new ListRefreshCompleter(this), 5000);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		requestData();
	}

	@SuppressWarnings("rawtypes")
	public void handleResult(ResponseResult result, BaseListAdapter adapter,List items) {
		// The indicator is ended before the status check, so a failed response still stops it and
		// leaves the items, mode and page unchanged.
		refreshListView.onRefreshComplete();
		if (result.status.success) {
			if (pageIndex == 1) {
				adapter.setItems(items);
			} else {
				adapter.addItems(items);
			}
			// 满页(10条)时允许继续上拉加载
			if (items != null && items.size() == 10) {
				refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
				pageIndex += 1;
			} else {
				refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			}
		}
	}
}
