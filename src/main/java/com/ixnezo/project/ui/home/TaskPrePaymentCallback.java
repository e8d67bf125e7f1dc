package com.ixnezo.project.ui.home;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.OrderPrePay;

/**
 * Handles the pre-pay response: finishes when nothing is left to pay,
 * otherwise starts the online payment for the remaining amount.
 */
class TaskPrePaymentCallback implements ResultCallback<OrderPrePay> {

    final TaskPrePaymentActivity activity;

    TaskPrePaymentCallback(TaskPrePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // no-op
    }

    @Override
    public void finish(ResponseResult<OrderPrePay> responseResult) {
        // A failed response does nothing here: no dialog, no payment and no change to the saved
        // pay state.
        if (responseResult.status.success) {
            // A shortfall of zero or less means the balance covered the whole amount, so the task
            // is marked paid. Otherwise only the shortfall goes to online payment.
            if (activity.balanceShortfall <= 0) {
                // success
                activity.userApi.saveOrder(activity.task.p_id, true);
                activity.showPaySuccessDialog();
            } else {
                activity.startOnlinePayment(activity.balanceShortfall, responseResult.data);
            }
        }
    }
}
