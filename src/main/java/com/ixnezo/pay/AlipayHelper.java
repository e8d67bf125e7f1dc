package com.ixnezo.pay;

import android.app.Activity;

import com.ixnezo.project.parser.UserApi;
import com.zenrovio.shop.pay.AlipayPay;

/**
 * Pays a car-ads order with Alipay through the shop's {@link AlipayPay}; the asynchronous notice
 * goes to the car-ads server (the host setting).
 */
public class AlipayHelper {

    private final Activity activity;
    private final AlipayListener listener;

    public AlipayHelper(Activity activity, AlipayListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void pay(String subject, String body, String price, String orderId) {
        new AlipayPay(activity, listener).pay(subject, body, price, orderId, new UserApi(activity).getHost());
    }
}
