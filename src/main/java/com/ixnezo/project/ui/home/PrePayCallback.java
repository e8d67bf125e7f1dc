/*
 * Starts the order payment for TaskOkPayActivity's pendingMoney once the pre-pay order returns
 * successfully. Unlike OrderPayCallback, it has no check for a zero amount. A failure does
 * nothing.
 */
package com.ixnezo.project.ui.home;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.OrderPrePay;

/**
 * 预支付的处理
 */
class PrePayCallback implements ResultCallback<OrderPrePay> {
    final TaskOkPayActivity activity;

    PrePayCallback(TaskOkPayActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onStart() {}

    @Override
    public void finish(ResponseResult<OrderPrePay> result) {
        if(result.status.success){
            activity.startOrderPayment(activity.pendingMoney, result.data);
        }
    }
}
