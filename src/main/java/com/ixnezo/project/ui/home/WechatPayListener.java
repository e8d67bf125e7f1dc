/*
 * Receives the WeChat Pay result for TaskOkPayActivity. Start and failure are only logged under
 * the activity's tag. Success shows the payment-success dialog without calling saveOrder, unlike
 * the pre-payment listener.
 */
package com.ixnezo.project.ui.home;

import com.ixnezo.project.helper.WxPayManager.PayListener;
import com.ixnezo.util.LogOut;

/**
 * 微信支付完成的回调函数
 */
class WechatPayListener implements PayListener {

    final TaskOkPayActivity activity;

    WechatPayListener(TaskOkPayActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFinish(boolean success) {
        if (success) {
            LogOut.d(activity.tag, "微信支付成功");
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
