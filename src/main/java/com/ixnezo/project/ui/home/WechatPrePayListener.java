/*
 * WeChat Pay result for the pre-payment screen. On success, saveOrder is called with the task's
 * p_id and true before the success dialog appears, which matches the Alipay pre-pay path. Start
 * and failure are only logged.
 */
package com.ixnezo.project.ui.home;

import com.ixnezo.project.helper.WxPayManager.PayListener;
import com.ixnezo.util.LogOut;

class WechatPrePayListener implements PayListener {
    final TaskPrePaymentActivity activity;
    WechatPrePayListener(TaskPrePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(boolean success) {
        if (success) {
            LogOut.d(activity.tag, "微信支付成功");
            activity.userApi.saveOrder(activity.task.p_id, true);
            activity.showPaySuccessDialog();
        } else {
            LogOut.d(activity.tag, "微信支付失败");
        }
    }

    @Override
    public void onStart() {
        LogOut.d(activity.tag, "微信->启动支付");
    }
}
