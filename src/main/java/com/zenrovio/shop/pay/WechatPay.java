/*
 * Starts a WeChat payment from order data sent by the server and waits for the result as a
 * broadcast. pay checks for the WeChat app, sends a PayReq and registers WechatPayReceiver for the
 * result action. createResultIntent builds the matching broadcast, and the receiver reports to
 * PayCallback and then unregisters itself, so each pay call pairs with one result.
 */
package com.zenrovio.shop.pay;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ixnezo.project.config.ShareConfig;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zenrovio.shop.bean.OrderWechatPayData;

public class WechatPay {

    private Context context;
    private IWXAPI api;
    PayCallback callback;
    ProgressDialog progressDialog;

    public WechatPay(Context context, PayCallback callback) {
        this.context = context;
        this.callback = callback;
        // WechatPayReceiver dismisses this dialog if it is showing when the result arrives.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("正在请求微信支付，请稍候...");

        api = WXAPIFactory.createWXAPI(context, "");
        api.registerApp("");
    }



    /**
     * The action and extra keys must match the filter registered in pay and the extras that
     * WechatPayReceiver reads; a broadcast of this intent is what ends a payment.
     */
    public static Intent createResultIntent(boolean success, String msg) {
        Intent intent = new Intent();
        intent.setAction("action_wx_pay_result");
        intent.putExtra("extra_success", success);
        intent.putExtra("extra_msg", msg);
        return intent;
    }


    public void pay(OrderWechatPayData data) {
        boolean isPaySupported = api.isWXAppInstalled() && api.isWXAppSupportAPI();
        // If the app is missing or does not support the API, the callback gets a failure and no
        // receiver is registered.
        if (!isPaySupported) {
            if (callback != null) {
                callback.onPayResult(false, "支付失败,未检测到微信客户端");
            }
            return;
        }

        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        request.nonceStr = data.getNoncestr();
        // String concatenation turns the timestamp into the text that PayReq holds, whatever
        // numeric type the getter returns.
        request.timeStamp = "" + data.getTimestamp();
        request.packageValue = data.getPackage();
        request.sign = data.getSign();  //签名
        request.extData = "app data"; //extData是用于保存app的一些信息

        if (callback != null) {
            callback.onPayStart();
            // The flag is set only when a callback exists, and WechatPayReceiver clears it when
            // the result comes in.
            ShareConfig.isDebugShare  = true;
        }
        api.sendReq(request);

        // The receiver is registered after the request is sent and removes itself on the first
        // result.
        context.registerReceiver(receiver, new IntentFilter("action_wx_pay_result"));
    }

    public interface PayCallback {
        void onPayStart();

        void onPayResult(boolean success, String error);
    }

    /**
     * There is one receiver per instance, so the register call in pay and the unregister call in
     * the receiver act on the same object.
     */
    BroadcastReceiver receiver = new WechatPayReceiver(this);


}
