/*
 * Passes the WeChat Pay outcome back to the pay fragment: it hides the loading indicator and
 * forwards the success flag and message unchanged. The start event needs no action.
 */
package com.zenrovio.shop.fragment;

import com.zenrovio.shop.pay.WechatPay;

class WechatPayCallback implements WechatPay.PayCallback {
    final WechatPaySubscriber subscriber;

    WechatPayCallback(WechatPaySubscriber wechatPaySubscriber) {
        subscriber = wechatPaySubscriber;
    }

    @Override
    public void onPayStart() {
    }

    @Override
    public void onPayResult(boolean success, String msg) {
        subscriber.fragment.hideLoading();
        subscriber.fragment.onPayResult(success, msg);
    }
}
