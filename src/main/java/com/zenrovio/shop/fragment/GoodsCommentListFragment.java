/*
 * Paged list of comments for one product, built on BaseListFragment, which asks it for a
 * presenter, recycler view and adapter. The product id travels in the fragment arguments set by
 * newInstance, and both load methods pass it with the account id and the page number to
 * GoodsCommentPresenter.
 */
package com.zenrovio.shop.fragment;

import android.os.Bundle;

import com.zenrovio.blibrary_wos.refreshlayout.BaseRefreshRecyclerView;
import com.zenrovio.blibrary_wos.refreshlayout.LinearRefreshRecyclerView;
import com.zenrovio.shop.adapter.BaseItemAdapter;
import com.zenrovio.shop.adapter.GoodsCommentListAdapter;
import com.zenrovio.shop.bean.GoodsCommentListData;
import com.zenrovio.shop.presenter.BasePresenter;
import com.zenrovio.shop.presenter.GoodsCommentPresenter;

// 评论列表
public class GoodsCommentListFragment extends BaseListFragment<GoodsCommentListData.InfoBean,GoodsCommentListData> {
    private static final String ARG_PID = "arg_pid";

    LinearRefreshRecyclerView recyclerView;

    private GoodsCommentPresenter presenter;
    private GoodsCommentListAdapter adapter;

    /**
     * Use this factory rather than the constructor so ARG_PID is present when the load methods
     * read it.
     */
    public static GoodsCommentListFragment newInstance(String pid) {
        Bundle args = new Bundle();
        args.putString(ARG_PID, pid);
        GoodsCommentListFragment fragment = new GoodsCommentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        presenter = new GoodsCommentPresenter(getActivity(), refreshView, this);
        return presenter;
    }

    @Override
    protected BaseRefreshRecyclerView createRecyclerView() {
        recyclerView = new LinearRefreshRecyclerView(getActivity());
        return recyclerView;
    }

    @Override
    protected BaseItemAdapter<GoodsCommentListData.InfoBean> createAdapter() {
        adapter = new GoodsCommentListAdapter();
        return adapter;
    }

    @Override
    protected void requestData() {
        // Nothing is requested when checkPrecondition fails.
        if (checkPrecondition()) {
            presenter.loadComments(userManager.getAccountId(), getArguments().getString(ARG_PID), page, false);
        }
    }

    @Override
    protected void requestMore() {
        if (checkPrecondition()) {
            // page is incremented before the call, so with page at 2 the request asks for page 3
            // and passes true; requestData instead sends page unchanged with false.
            presenter.loadComments(userManager.getAccountId(), getArguments().getString(ARG_PID), ++page, true);
        }
    }
}
