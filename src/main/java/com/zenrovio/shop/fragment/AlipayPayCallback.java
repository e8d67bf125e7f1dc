/*
 * Relays the Alipay SDK outcome to the pay fragment reached through the subscriber that started
 * the payment; every outcome hides the loading indicator before calling onPayResult.
 */
package com.zenrovio.shop.fragment;

import com.ixnezo.pay.AlipayListener;

class AlipayPayCallback implements AlipayListener {
    final AlipayPaySubscriber subscriber;

    AlipayPayCallback(AlipayPaySubscriber alipayPaySubscriber) {
        subscriber = alipayPaySubscriber;
    }

    @Override
    public void onSuccess() {
        subscriber.fragment.hideLoading();
        subscriber.fragment.onPayResult(true, "");
    }

    @Override
    public void onCancel() {
        subscriber.fragment.hideLoading();
        subscriber.fragment.onPayResult(false, "支付未完成");
    }

    @Override
    public void onFailure(Object errInfo) {
        subscriber.fragment.hideLoading();
        subscriber.fragment.onPayResult(false, "支付宝支付失败");
    }
}
