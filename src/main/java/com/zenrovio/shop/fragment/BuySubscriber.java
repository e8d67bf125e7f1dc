/*
 * Receives the result of a purchase request for the goods detail fragment, which shows a loading
 * state from onStart until a result or error arrives. A result of "succ" opens the order payment
 * screen for the returned order number; any other result shows the server message as a toast.
 */
package com.zenrovio.shop.fragment;

import android.content.Intent;

import com.zenrovio.blibrary_wos.util.ToastUtils;
import com.zenrovio.shop.activity.OrderPayActivity;
import com.zenrovio.shop.adapter.BaseSubscriber;
import com.zenrovio.shop.bean.BuyData;

import java.net.ConnectException;

class BuySubscriber extends BaseSubscriber {
    final GoodsDetailedFragment fragment;

    BuySubscriber(GoodsDetailedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object data) {
        handleBuyResult((BuyData) data);
    }

    @Override
    public void onStart() {
        super.onStart();
        fragment.showLoading();
    }

    public void handleBuyResult(BuyData data) {
        super.onNext(data);
        fragment.hideLoading();
        if (!data.getResult().equals("succ")) {
            ToastUtils.showText(fragment.getActivity(), data.getMsg());
        } else {
            Intent intent = OrderPayActivity.createIntent(fragment.getActivity(), data.getInfo().getOrderNumber());
            // The payment activity is started for a result with request code 0, so the fragment
            // receives its outcome when it closes.
            fragment.startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        fragment.hideLoading();
        String message = "创建订单失败 (" + error.getMessage() + ")";
        // A ConnectException replaces the detailed text with a hint to check the network; other
        // errors keep their own message in parentheses.
        message = error instanceof ConnectException ? "创建订单失败,请检查网络" : message;
        ToastUtils.showText(fragment.getActivity(), message);
    }
}
