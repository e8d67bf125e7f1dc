/*
 * Shows the current account's collected goods in a linear list with load-more turned off, so the
 * whole collection arrives in one request. Tapping an item sends a collect request with false
 * through MyCollectionItemClickListener, which reads the presenter and userManager fields
 * directly.
 */
package com.zenrovio.shop.fragment;

import android.os.Bundle;

import com.zenrovio.blibrary_wos.refreshlayout.BaseRefreshRecyclerView;
import com.zenrovio.blibrary_wos.refreshlayout.LinearRefreshRecyclerView;
import com.zenrovio.blibrary_wos.util.display.DensityUtils;
import com.zenrovio.shop.adapter.BaseItemAdapter;
import com.zenrovio.shop.adapter.MyCollectionListAdapter;
import com.zenrovio.shop.bean.MyCollectionListData;
import com.zenrovio.shop.presenter.BasePresenter;
import com.zenrovio.shop.presenter.CollectionPresenter;

public class MyCollectionFragment extends BaseListFragment<MyCollectionListData.InfoBean, MyCollectionListData> {

    LinearRefreshRecyclerView recyclerView;

    CollectionPresenter presenter;
    MyCollectionListAdapter adapter;

    public static MyCollectionFragment newInstance() {
        Bundle args = new Bundle();
        MyCollectionFragment fragment = new MyCollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        presenter = new CollectionPresenter(getActivity(), refreshView, this);
        return presenter;
    }

    @Override
    protected BaseRefreshRecyclerView createRecyclerView() {
        recyclerView = new LinearRefreshRecyclerView(getActivity());
        // Load-more is disabled, matching the empty requestMore.
        recyclerView.setLoadMoreEnable(false);
        // Converts 2.5 dp to pixels for the screen density, about 5 px at density 2.0, and applies
        // it to the left and right sides only.
        int margin = DensityUtils.dp2px(getActivity(), 2.5f);    // 2.5 dp
        recyclerView.setContentMargin(margin, 0, margin, 0);
        return recyclerView;
    }

    @Override
    protected int getFirstPage() {
        return 1;
    }

    @Override
    protected BaseItemAdapter<MyCollectionListData.InfoBean> createAdapter() {
        adapter = new MyCollectionListAdapter();
        adapter.setOnItemClickListener(new MyCollectionItemClickListener(this));
        return adapter;
    }

    @Override
    protected void requestData() {
        // Unlike the other lists, no checkPrecondition call guards this request and no page number
        // is sent.
        presenter.loadCollections(userManager.getAccountId(), false);
    }

    @Override
    protected void requestMore() {
        // No More
    }
}
