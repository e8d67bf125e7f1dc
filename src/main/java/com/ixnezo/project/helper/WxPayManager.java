/*
 * Starts a WeChat Pay request for an order and waits for its outcome as a broadcast. requestWxPay
 * checks the client, builds the PayReq, calls listener.onStart, registers this receiver for
 * "action_wx_pay_result" and sends the request. onReceive then unregisters and passes the
 * extra_success flag to onFinish. Each requestWxPay therefore leads to exactly one onFinish: false
 * right away, or later from the broadcast.
 */
package com.ixnezo.project.helper;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zenrovio.blibrary_wos.util.ToastUtils;

/**
 * Pays a car-ads order with WeChat Pay: sends the pay request for the order and reports the
 * "action_wx_pay_result" broadcast (the same one the shop's WechatPay listens for).
 */
public class WxPayManager extends BroadcastReceiver {

    private static final String APP_ID = "YOUR_WX_APP_ID";

    private final Activity activity;
    private final PayListener listener;
    private final IWXAPI api;

    public WxPayManager(Activity activity, PayListener listener) {
        this.activity = activity;
        this.listener = listener;
        // The app id is registered with the WeChat API before any request is sent through it.
        api = WXAPIFactory.createWXAPI(activity, APP_ID);
        api.registerApp(APP_ID);
    }

    public void requestWxPay(String price, String body, String attach, String orderId) {
        // Without a usable client, onFinish(false) is called without any onStart, and nothing is
        // registered or sent.
        if (!api.isWXAppInstalled() || !api.isWXAppSupportAPI()) {
            ToastUtils.showText(activity, "支付失败,未检测到微信客户端");
            listener.onFinish(false);
            return;
        }
        PayReq request = new PayReq();
        request.appId = APP_ID;
        request.prepayId = orderId;
        // Uses nanoTime as the request's nonce.
        request.nonceStr = String.valueOf(System.nanoTime());
        // The timestamp is in seconds: 12345678 ms becomes "12345".
        request.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        request.packageValue = "Sign=WXPay";
        request.extData = attach;
        listener.onStart();
        // Registers before sendReq so that a result broadcast arriving quickly is not missed.
        activity.registerReceiver(this, new IntentFilter("action_wx_pay_result"));
        api.sendReq(request);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Unregistering first means each registration handles only one result broadcast.
        context.unregisterReceiver(this);
        // A broadcast without extra_success counts as a failure.
        listener.onFinish(intent.getBooleanExtra("extra_success", false));
    }

    public interface PayListener {
        void onStart();

        void onFinish(boolean success);
    }
}
