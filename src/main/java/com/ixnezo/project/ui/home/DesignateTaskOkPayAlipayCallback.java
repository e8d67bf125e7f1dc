/*
 * Alipay result listener for DesignateTaskOkPayActivity: on success it records the task's order as
 * paid through userApi.saveOrder and then shows the success prompt, while cancel and failure are
 * only logged.
 */
package com.ixnezo.project.ui.home;

import com.ixnezo.pay.AlipayListener;
import com.ixnezo.util.LogOut;

class DesignateTaskOkPayAlipayCallback implements AlipayListener {
  final DesignateTaskOkPayActivity activity;

  DesignateTaskOkPayAlipayCallback(DesignateTaskOkPayActivity activity) {
    this.activity = activity;
  }

  @Override public void onSuccess() {
    LogOut.d(activity.tag, "支付宝支付成功");
    activity.userApi.saveOrder(activity.task.p_id, true);
    activity.showPaySuccess();
  }

  @Override public void onCancel() {
    LogOut.d(activity.tag, "支付宝放弃支付");
  }

  @Override public void onFailure(Object result) {
    LogOut.d(activity.tag, "支付宝支付失败");
  }
}
