/*
 * When the prepay order request succeeds, passes the activity's totalPrice and the returned
 * OrderPrePay to payOrder to start payment; failures are ignored and onStart does nothing.
 */
package com.ixnezo.project.ui.home;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.OrderPrePay;

class DesignateTaskOkPayOrderCallback implements ResultCallback<OrderPrePay> {
  final DesignateTaskOkPayActivity activity;

  DesignateTaskOkPayOrderCallback(DesignateTaskOkPayActivity activity) {
    this.activity = activity;
  }

  @Override public void onStart() {
  }

  @Override public void finish(ResponseResult<OrderPrePay> result) {
    if (result.status.success) {
      activity.payOrder(activity.totalPrice, result.data);
    }
  }
}
