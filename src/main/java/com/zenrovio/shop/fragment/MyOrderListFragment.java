/*
 * Shows the account's orders as a paged, refreshable list. requestData and requestMore override
 * BaseListFragment hooks and ask OrderListPresenter for pages of 20 using userManager's account
 * id. MyOrderClickListener opens detail, payment or comment screens, and a RESULT_OK return from
 * any of them triggers a full refresh.
 */
package com.zenrovio.shop.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenrovio.blibrary_wos.refreshlayout.BaseRefreshRecyclerView;
import com.zenrovio.blibrary_wos.refreshlayout.LinearRefreshRecyclerView;
import com.zenrovio.shop.adapter.BaseItemAdapter;
import com.zenrovio.shop.adapter.MyOrderListAdapter;
import com.zenrovio.shop.bean.MyOrderListData;
import com.zenrovio.shop.presenter.BasePresenter;
import com.zenrovio.shop.presenter.OrderListPresenter;

public class MyOrderListFragment extends BaseListFragment<MyOrderListData.InfoBean, MyOrderListData> {
    /**
     * These values must stay equal to the literal request codes used in MyOrderClickListener.
     */
    private static final int REQUEST_DETAIL=0;
    private static final int REQUEST_PAY=1;
    private static final int REQUEST_COMMENT=2;
    LinearRefreshRecyclerView recyclerView;
    private OrderListPresenter presenter;

    private MyOrderListAdapter orderAdapter;

    public static MyOrderListFragment newInstance() {
        Bundle args = new Bundle();

        MyOrderListFragment fragment = new MyOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getPageType() {
        return 1;
    }

    @Override
    protected BasePresenter createPresenter() {
        presenter = new OrderListPresenter(getActivity(), recyclerView, this);
        return presenter;
    }

    @Override
    protected void initView() {
        super.initView();
        createRecyclerView();
    }

    @Override
    protected BaseRefreshRecyclerView createRecyclerView() {
        recyclerView = new LinearRefreshRecyclerView(getActivity());
        return recyclerView;
    }

    @Override
    protected BaseItemAdapter<MyOrderListData.InfoBean> createAdapter() {
        orderAdapter = new MyOrderListAdapter();
        orderAdapter.setOnItemClickListener(new MyOrderClickListener(this));
        return orderAdapter;
    }

    @Override
    protected void requestData() {
        // Same call as requestMore, but the page is left unchanged and the last flag is false.
        presenter.loadOrders(page, 20, userManager.getAccountId(), false);
    }

    @Override
    protected void requestMore() {
        // Pre-increment stores the advanced page in the field: if page is 1 it becomes 2 and is
        // requested, and the next call asks for 3.
        presenter.loadOrders(++page, 20, userManager.getAccountId(), true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed screens leave the list as it is; only RESULT_OK with one of the
        // three request codes reaches refreshData.
        if (resultCode!= Activity.RESULT_OK){
            return;
        }
        switch (requestCode){
            case REQUEST_DETAIL:
            case REQUEST_PAY:
            case REQUEST_COMMENT:
                refreshData();
        }

    }
}
