/*
 * Handles the server reply to an Alipay order request. A successful reply starts the Alipay SDK
 * with the fragment's order title, price, order number and the notify URL from the reply. Any
 * other reply shows a snackbar with the server message. A transport error instead shows a snackbar
 * whose retry action calls payByAlipay again.
 */
package com.zenrovio.shop.fragment;

import android.support.design.widget.Snackbar;

import com.zenrovio.shop.adapter.BaseSubscriber;
import com.zenrovio.shop.bean.OrderAlipayData;
import com.zenrovio.shop.pay.AlipayPay;
import com.zenrovio.shop.util.ErrorSnackbar;

class AlipayPaySubscriber extends BaseSubscriber {

    final OrderPayFragment fragment;

    AlipayPaySubscriber(OrderPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object object) {
        handleResult((OrderAlipayData) object);
    }

    public void handleResult(OrderAlipayData data) {
        super.onNext(data);
        // Only the exact string "succ" counts as success.
        if (!data.getResult().equals("succ")) {
            Snackbar.make(fragment.mScrollView, "支付发起失败(" + data.getMsg() + ")", Snackbar.LENGTH_LONG).show();
        } else {
            // The loading indicator stays up until AlipayPayCallback hides it on success, cancel
            // or failure.
            fragment.showLoading();
            new AlipayPay(fragment.getActivity(), new AlipayPayCallback(this)).pay(fragment.info.getTitle(), fragment.info.getTitle(), fragment.info.getPayPrice(), fragment.orderNumber, data.getInfo().getNotifu_url());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        ErrorSnackbar.showErrorSnackbar(throwable, fragment.mScrollView, new AlipayRetryClickListener(this));
    }
}
