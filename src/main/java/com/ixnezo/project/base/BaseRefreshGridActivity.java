/*
 * Base grid screen with pull-to-refresh and page-based loading. A pull down resets to page 1 and
 * requests data, and a pull up requests the next page. The subclass passes each response to
 * handleResult, which ends the refresh, replaces or appends adapter items and decides whether
 * pulling up stays allowed.
 */
package com.ixnezo.project.base;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.ixnezo.net.ResponseResult;
import com.zenrovio.advertsplayer.R;

import java.util.List;

@Deprecated
@SuppressLint("InflateParams")
public abstract class BaseRefreshGridActivity extends BaseActivity implements
        PullToRefreshBase.OnRefreshListener2<GridView> {

    protected PullToRefreshGridView refreshGridView;
    private Handler handler = new Handler();
    /**
     * The page to request next; it starts at 1 and advances only after a full page arrives.
     */
    protected int pageIndex = 1;

    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(
                R.layout.include_gridview_refresh, null);
    }

    @Override
    protected void initView() {
        refreshGridView = (PullToRefreshGridView) this
                .findViewById(R.id.gridview_refresh);
        refreshGridView.setOnRefreshListener(this);
        View emptyView = findViewById(R.id.layoutEmpty);
        refreshGridView.setEmptyView(emptyView);
    }
    
    protected abstract void requestData();
    protected abstract void setupAdapter();

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        pageIndex = 1;
        requestData();
        // A GridRefreshCompleter is posted to run 5000 ms after a pull down; a pull up posts none.
        handler.postDelayed(new GridRefreshCompleter(this), 5000);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        requestData();
    }

    @SuppressWarnings("rawtypes")
    protected void handleResult(ResponseResult result, BaseListAdapter adapter,
            List items) {
        // The refresh indicator is ended before the status check, so a failed response still stops
        // it; on failure the items, mode and page stay as they were.
        refreshGridView.onRefreshComplete();
        if (result.status.success) {
            if (pageIndex == 1) {
                adapter.setItems(items);
            } else {
                adapter.addItems(items);
            }
            // 满页(10条)时允许继续上拉加载
            if (items != null && items.size() == 10) {
                refreshGridView.setMode(PullToRefreshBase.Mode.BOTH);
                pageIndex += 1;
            } else {
                refreshGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        }
    }


}
