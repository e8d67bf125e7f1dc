/*
 * Handles the Alipay result on the pre-payment screen. Cancel and failure are only logged under
 * the activity's tag.
 */
package com.ixnezo.project.ui.home;

import com.ixnezo.pay.AlipayListener;
import com.ixnezo.util.LogOut;

class AlipayPrePayListener implements AlipayListener {

    final TaskPrePaymentActivity activity;

    AlipayPrePayListener(TaskPrePaymentActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess() {
        LogOut.d(activity.tag, "支付宝支付成功");
        // On success, saveOrder is called with the task's p_id and true before the success dialog
        // appears. The TaskOkPayActivity listener shows its dialog without this call.
        activity.userApi.saveOrder(activity.task.p_id, true);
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
