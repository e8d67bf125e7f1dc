/*
 * WeChat Pay listener for DesignateTaskOkPayActivity: a successful finish saves the task's order
 * as paid and shows the success prompt, while failure and the start event are only logged.
 */
package com.ixnezo.project.ui.home;

import com.ixnezo.project.helper.WxPayManager;
import com.ixnezo.util.LogOut;

class DesignateTaskOkPayWechatCallback implements WxPayManager.PayListener {
  final DesignateTaskOkPayActivity activity;

  DesignateTaskOkPayWechatCallback(DesignateTaskOkPayActivity activity) {
    this.activity = activity;
  }

  @Override public void onFinish(boolean isSuccess) {
    if (isSuccess) {
      LogOut.d(activity.tag, "微信支付成功");
      activity.userApi.saveOrder(activity.task.p_id, true);
      activity.showPaySuccess();
    } else {
      LogOut.d(activity.tag, "微信支付失败");
    }
  }

  @Override public void onStart() {
    LogOut.d(activity.tag, "微信->启动支付");
  }
}
