/*
 * Receives the created payment order for TaskOkPayActivity and decides whether any money is still
 * owed. A failed request does nothing.
 */
package com.ixnezo.project.ui.home;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.OrderPrePay;

/**
 * 获取支付订单的回调函数
 */
class OrderPayCallback implements ResultCallback<OrderPrePay> {
    final TaskOkPayActivity activity;

    OrderPayCallback(TaskOkPayActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onStart() {}

    @Override
    public void finish(ResponseResult<OrderPrePay> result) {
        if (result.status.success) {
            //无需再支付
            if (activity.remainingAmount <= 0.0) {
                activity.showPaySuccessDialog();
            } else {
                activity.startOrderPayment(activity.remainingAmount, result.data);
            }
        }
    }
}
