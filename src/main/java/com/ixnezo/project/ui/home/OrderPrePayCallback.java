/*
 * After a successful prepay request, either saves the order as done locally or sends the remaining
 * amount on to payment.
 */
package com.ixnezo.project.ui.home;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.OrderPrePay;

class OrderPrePayCallback implements ResultCallback<OrderPrePay> {
    final DesignateTaskOkPayActivity host;


    @Override
    public void onStart() {
    }

    @Override
    public void finish(ResponseResult<OrderPrePay> result) {
        if (result.status.success) {
            // With remainingMoney at 0.0 or below, the order id is saved with true and success is
            // shown. With 12.5, payOrder gets 12.5 and the prepay data.
            if (host.remainingMoney <= 0.0D) {
                host.userApi.saveOrder(host.task.p_id, true);
                host.showPaySuccess();
            } else {
                host.payOrder(host.remainingMoney, result.data);
            }
        }
    }

    OrderPrePayCallback(DesignateTaskOkPayActivity host) {
        this.host = host;
    }
}
