/*
 * Base screen for paged lists. It builds the layout around a refreshable RecyclerView made by the
 * subclass and asks the subclass to fetch pages through requestData and requestMore. The answers
 * come back through onData and onError, each flagged with whether it was a load-more. A refresh
 * resets page to 1 and replaces the adapter's items, while a load-more appends them. The hasMore
 * flag is set from each answer and decides whether the footer fetches another page. Every answer
 * ends by closing the refresh or footer state and hiding the refreshing indicator.
 */
package com.zenrovio.shop.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenrovio.advertsplayer.R;
import com.zenrovio.blibrary_wos.refreshlayout.BaseRefreshRecyclerView;
import com.zenrovio.blibrary_wos.util.display.DensityUtils;
import com.zenrovio.blibrary_wos.util.ToastUtils;
import com.zenrovio.shop.adapter.BaseItemAdapter;
import com.zenrovio.shop.base.BaseFragment;
import com.zenrovio.shop.bean.ListData;
import com.zenrovio.shop.callback.ResultCallback;
import com.zenrovio.shop.util.ErrorSnackbar;

import java.util.List;

public abstract class BaseListFragment<I, D extends ListData<I>> extends BaseFragment implements ResultCallback<D> {
    FrameLayout container;
    BaseRefreshRecyclerView refreshView;
    BaseItemAdapter<I> adapter;
    @BindView(R.id.tv_notify_msg) TextView mTvNotifyMsg;
    private Snackbar errorSnackbar;
    /**
     * Set only in onData. It stays false until a full successful page arrives, so loadMore makes
     * no request before that.
     */
    private boolean hasMore;
    /**
     * Reset to 1 by refreshData; this class never advances it.
     */
    protected int page = 1;

    @Override protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                         @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_layout, container, false);
        this.container = (FrameLayout) view.findViewById(R.id.fl_content_container);

        this.refreshView = createRecyclerView();
        // Index 0 puts the list beneath any views already inside the container.
        this.container.addView(refreshView, 0);
        return view;
    }

    @Override
    protected void initViews() {
        // The adapter must exist before setAdapter below and before any onData call uses it.
        adapter = createAdapter();
        // Converts the dp margin to pixels; for example, the default 2.5 dp at density 3 gives
        // 7.5, which the int cast truncates to 7 px.
        int margin = (int) DensityUtils.dpToPx(getActivity(), getMarginDp());
        refreshView.setListPadding(margin, 0, margin, 0);
        refreshView.setOnSizeChangedListener(new ListSizeChangedListener(this));
        refreshView.setOnRefreshListener(new FragmentListRefreshListener(this));
        refreshView.setAdapter(adapter);
        refreshView.setLoadMoreFooterEnable(true);
    }

    @Override protected void addLayoutListener() {
        refreshView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ListLayoutListener(this));
    }

    @Override protected void loadData() {
        super.loadData();
        refreshData();
    }

    /**
     * Restarts from the first page, shows the spinner and fires the subclass request. Any error
     * snackbar left from an earlier failed refresh is dismissed, since a new attempt is under way.
     */
    public void refreshData() {
        page = 1;
        onRefreshStart();
        requestData();
        if (errorSnackbar != null) {
            errorSnackbar.dismiss();
        }
    }

    /**
     * 加载更多
     */
    void loadMore() {
        // With no further pages the footer is simply closed and no request is made.
        if (!hasMore) {
            refreshView.onLoadMoreComplete();
        } else {
            refreshView.showLoadingMore();
            requestMore();
        }
    }

    @Override public void onData(D data, boolean isLoadMore) {
        // Only a non-null answer whose result is exactly "succ" counts as data; any other answer
        // goes to the else branch and is treated as empty.
        if (data != null && data.getResult().equals("succ")) {//数据有更新
            List<I> list = data.getInfo();
            // A null list ends paging and closes the loading state before returning.
            if (list == null) {
                hasMore = false;
                ToastUtils.showText(getActivity(), "没有更多数据了~");
                if (isLoadMore) {
                    refreshView.onLoadMoreComplete();
                } else {
                    refreshView.onRefreshComplete();
                }
                onRefreshEnd();
                return;
            }

            // The answer's msg is handed to the adapter as the base that image paths are joined
            // to.
            adapter.setImageBaseUrl(data.getMsg());
            if (isLoadMore) {
                adapter.addData(list);
            } else {
                adapter.setData(list);
            }

            // A page of 20 or more items counts as full, so another page may follow; for example,
            // 20 items keeps paging on and 13 items ends it.
            hasMore = list.size() >= 20;//会存在没有更多的情况
        } else {
            hasMore = false;
            // A failed refresh clears the list, while a failed load-more keeps the pages already
            // shown.
            if (!isLoadMore) {
                adapter.setData((List<I>) null);
            }
        }

        if (isLoadMore) {
            refreshView.onLoadMoreComplete();
        } else {
            refreshView.onRefreshComplete();
        }

        // Headers count too, so the empty message shows only when there are neither items nor
        // headers.
        if (adapter.getDataCount() + adapter.getHeaderCount() <= 0) {
            mTvNotifyMsg.setText("暂时还没有数据~");
            mTvNotifyMsg.setVisibility(View.VISIBLE);
        } else {
            mTvNotifyMsg.setVisibility(View.GONE);
        }

        onRefreshEnd();
    }


    @Override public void onError(Throwable e, boolean isLoadMore) {
        // Refresh failures show a snackbar whose retry action is wired to this fragment.
        // ErrorSnackbar may return null here, which the null check in refreshData tolerates.
        if (!isLoadMore) {
            errorSnackbar = ErrorSnackbar.showErrorSnackbar(e, refreshView, new BaseListRetryClickListener(this));
        } else {
            // 加载更多错误需要自己处理
            refreshView.showLoadMoreError(new PageDecrementClickListener(this));
        }
        onRefreshEnd();
    }

    protected float getMarginDp() {
        return 2.5f;
    }

    protected abstract BaseRefreshRecyclerView createRecyclerView();

    protected abstract BaseItemAdapter<I> createAdapter();

    protected abstract void requestData();

    protected abstract void requestMore();

    protected void onRefreshStart() {
        refreshView.showRefreshing();
    }

    protected void onRefreshEnd() {
        refreshView.hideRefreshing();
    }

    /**
     * When the base check fails, the refreshing indicator is hidden so it does not keep spinning
     * while no request runs.
     */
    @Override protected boolean checkPrecondition() {
        boolean checkPrecondition = super.checkPrecondition();
        if (!checkPrecondition) {
            refreshView.hideRefreshing();
        }
        return checkPrecondition;
    }
}
