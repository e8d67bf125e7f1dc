/*
 * Pages through a user's orders using the ListPresenter flow. Unlike the other list presenters,
 * the caller chooses the page size as well as the page.
 */
package com.zenrovio.shop.presenter;

import android.content.Context;
import android.view.View;

import com.zenrovio.shop.api.ApiClient;
import com.zenrovio.shop.bean.MyOrderListData;
import com.zenrovio.shop.callback.ResultCallback;

import rx.Observable;

public class OrderListPresenter extends ListPresenter<MyOrderListData> {
    int page;
    int pageSize;
    String userId;

    public OrderListPresenter(Context context, View view, ResultCallback<MyOrderListData> callback) {
        super(context, view, callback);
    }

    @Override
    protected Observable<MyOrderListData> requestData(ApiClient apiClient) {
        return apiClient.getMyOrderApi().getMyOrderData(page, pageSize, userId);
    }

    /**
     * Fields are set before loadData because requestData reads them. They are sent in the order
     * page, pageSize, userId.
     */
    public void loadOrders(int page, int pageSize, String userId, boolean isRefresh) {
        this.page = page;
        this.pageSize = pageSize;
        this.userId = userId;
        loadData(isRefresh);
    }
}
