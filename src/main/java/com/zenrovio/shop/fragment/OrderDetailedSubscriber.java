/*
 * Receives the order-detail reply for OrderDetailedFragment. A "succ" result is bound into the
 * fragment; any other result shows an indefinite snackbar whose action closes the screen. A
 * transport error shows an indefinite snackbar whose retry action reloads the data.
 */
package com.zenrovio.shop.fragment;

import android.support.design.widget.Snackbar;

import com.zenrovio.shop.adapter.BaseSubscriber;
import com.zenrovio.shop.bean.OrderDetailedData;

import java.net.ConnectException;

/**
 * 订单详情数据获取
 */
class OrderDetailedSubscriber extends BaseSubscriber {
    final OrderDetailedFragment fragment;

    OrderDetailedSubscriber(OrderDetailedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        handleResult((OrderDetailedData) o);
    }

    public void handleResult(OrderDetailedData data) {
        super.onNext(data);

        if (!data.getResult().equals("succ")) {
            Snackbar.make(fragment.mLlRootView, data.getMsg(), Snackbar.LENGTH_INDEFINITE).setAction("确定", new FinishActivityClickListener(this)).show();
        } else {
            fragment.bindData(data);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        String msg;
        // Only ConnectException gets the network message; every other error gets a generic one.
        if (e instanceof ConnectException) {
            msg = "网络异常,请检查网络状态.";
        } else {
            msg = "遇到了一些问题";
        }

        // When the root view is null no snackbar is shown, since Snackbar.make needs a view to
        // attach to.
        if (fragment.mLlRootView != null) {
            Snackbar.make(fragment.mLlRootView, msg, Snackbar.LENGTH_INDEFINITE).setAction("重试", new RetryOrderDetailClickListener(this)).show();
        }
    }
}
