/*
 * Handles the server reply to a WeChat order request. If the reply carries no retmsg, the WeChat
 * SDK is started with it; otherwise the message is shown in a long snackbar. A transport error
 * shows a retry snackbar that calls payByWechat again.
 */
package com.zenrovio.shop.fragment;

import android.support.design.widget.Snackbar;

import com.zenrovio.shop.adapter.BaseSubscriber;
import com.zenrovio.shop.bean.OrderWechatPayData;
import com.zenrovio.shop.pay.WechatPay;
import com.zenrovio.shop.util.ErrorSnackbar;

class WechatPaySubscriber extends BaseSubscriber {

    final OrderPayFragment fragment;

    WechatPaySubscriber(OrderPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object object) {
        handleResult((OrderWechatPayData) object);
    }

    public void handleResult(OrderWechatPayData data) {
        super.onNext(data);
        // Unlike the Alipay path, success here is judged by retmsg being null, not by a "succ"
        // result.
        if (data.getRetmsg() != null) {
            Snackbar.make(fragment.mScrollView, "支付发起失败(" + data.getRetmsg() + ")", Snackbar.LENGTH_LONG).show();
        } else {
            // The loading indicator stays up until WechatPayCallback reports a result.
            fragment.showLoading();
            new WechatPay(fragment.getActivity(), new WechatPayCallback(this)).pay(data);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);

        ErrorSnackbar.showErrorSnackbar(throwable, fragment.mScrollView, new WechatRetryClickListener(this));
    }
}
