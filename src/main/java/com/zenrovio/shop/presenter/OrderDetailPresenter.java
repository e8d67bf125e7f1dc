/*
 * Fetches one order's details for a user through the order detail service. The request runs on an
 * io thread, the result reaches the caller's subscriber on the main thread, and the subscription
 * is registered with addSubscription.
 */
package com.zenrovio.shop.presenter;

import android.content.Context;

import com.zenrovio.shop.api.ApiClient;
import com.zenrovio.shop.bean.OrderDetailedData;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderDetailPresenter extends BasePresenter {
    public OrderDetailPresenter(Context context) {
        super(context);
    }

    public void loadOrderDetail(String orderId,
                                String userId,
                                Subscriber<OrderDetailedData> subscriber) {
        addSubscription(ApiClient.getInstance().getOrderDetailApi()
                .getOrderDetailedDataApi(orderId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
