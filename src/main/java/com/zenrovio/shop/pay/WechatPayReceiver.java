/*
 * Handles the payment-result broadcast for one WechatPay. It clears the share flag, closes the
 * progress dialog and passes the success flag and message to the callback. Then it unregisters
 * itself, so later broadcasts no longer reach it.
 */
package com.zenrovio.shop.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixnezo.project.config.ShareConfig;

class WechatPayReceiver extends BroadcastReceiver {

    final WechatPay wechatPay;

    WechatPayReceiver(WechatPay wechatPay) {
        this.wechatPay = wechatPay;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        ShareConfig.isDebugShare = false;
        if (wechatPay.progressDialog.isShowing()) wechatPay.progressDialog.dismiss();

        // A missing success extra reads as failure, and msg is null when that extra is absent.
        boolean success = intent.getBooleanExtra("extra_success", false);
        String msg = intent.getStringExtra("extra_msg");
        ShareConfig.isUmengEnabled = success;
        if (wechatPay.callback != null) {
            wechatPay.callback.onPayResult(success, msg);
        }

        context.unregisterReceiver(wechatPay.receiver);
    }
}
