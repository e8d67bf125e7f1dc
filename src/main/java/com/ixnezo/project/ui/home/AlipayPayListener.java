/*
 * Reacts to the result of an Alipay payment started from TaskOkPayActivity. Only success changes
 * the screen, by showing the payment-success dialog. Cancel and failure are only logged under the
 * activity's tag, so the user stays on the page.
 */
package com.ixnezo.project.ui.home;

import com.ixnezo.pay.AlipayListener;
import com.ixnezo.util.LogOut;

/**
 * 支付回调监听
 */
class AlipayPayListener implements AlipayListener {
    final TaskOkPayActivity activity;

    AlipayPayListener(TaskOkPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        LogOut.d(activity.tag, "支付宝支付成功");
        activity.showPaySuccessDialog();
    }

    @Override
    public void onCancel() {
        LogOut.d(activity.tag, "支付宝放弃支付");
    }

    @Override
    public void onFailure(Object object) {
        LogOut.d(activity.tag, "支付宝支付失败");
    }
}
