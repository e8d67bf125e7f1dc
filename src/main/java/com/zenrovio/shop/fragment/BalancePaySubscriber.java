/*
 * Handles the reply to a balance payment. Any reply hides the loading indicator and forwards
 * success (result equal to "succ") plus the server message to onPayResult. A transport error hides
 * the indicator and shows a snackbar whose retry repeats payByBalance with the stored orderNo.
 */
package com.zenrovio.shop.fragment;

import com.zenrovio.shop.adapter.BaseSubscriber;
import com.zenrovio.shop.bean.OrderBalancePayData;
import com.zenrovio.shop.util.ErrorSnackbar;

class BalancePaySubscriber extends BaseSubscriber {
    final OrderPayFragment fragment;
    final String orderNo;

    BalancePaySubscriber(OrderPayFragment fragment, String orderNo) {
        this.fragment = fragment;
        this.orderNo = orderNo;
    }

    @Override
    public void onNext(Object object) {
        handleResult((OrderBalancePayData) object);
    }

    public void handleResult(OrderBalancePayData data) {
        super.onNext(data);
        fragment.hideLoading();
        boolean isSuccess = data.getResult().equals("succ");
        fragment.onPayResult(isSuccess, data.getMsg());
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        fragment.hideLoading();

        ErrorSnackbar.showErrorSnackbar(throwable, fragment.mScrollView, new BalancePayRetryClickListener(this));
    }
}
