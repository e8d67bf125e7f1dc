/*
 * Receives the online pre-payment order for TaskPrePaymentActivity. On success it passes the
 * activity's totalPrice and the returned order to startOnlinePayment. A failure is ignored.
 */
package com.ixnezo.project.ui.home;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.OrderPrePay;

/**
 * 在线支付预处理的回调
 */
class PrePaymentOrderCallback implements ResultCallback<OrderPrePay> {
    final TaskPrePaymentActivity activity;

    PrePaymentOrderCallback(TaskPrePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {}

    @Override
    public void finish(ResponseResult<OrderPrePay> result) {
        if (result.status.success) {
            activity.startOnlinePayment(activity.totalPrice,result.data);
        }
    }
}
