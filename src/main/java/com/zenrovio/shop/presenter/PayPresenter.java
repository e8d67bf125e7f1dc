/*
 * Runs the payment requests for one order: fetching payment info, paying from the account balance,
 * and getting payment data for WeChat Pay or Alipay. Each method picks its ApiClient service and
 * performs the call on an io thread. It delivers the reply to the caller's subscriber on the main
 * thread and registers the subscription with addSubscription.
 */
package com.zenrovio.shop.presenter;

import android.content.Context;

import com.zenrovio.shop.api.ApiClient;
import com.zenrovio.shop.bean.OrderAlipayData;
import com.zenrovio.shop.bean.OrderBalancePayData;
import com.zenrovio.shop.bean.OrderPayData;
import com.zenrovio.shop.bean.OrderWechatPayData;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayPresenter extends BasePresenter {
    public PayPresenter(Context context) {
        super(context);
    }

    /**
     * Sends only the order and user ids; the reply comes back as OrderPayData.
     */
    public void loadPayInfo(String orderId,
                            String userId,
                            Subscriber<OrderPayData> subscriber) {
        addSubscription(ApiClient.getInstance()
                .getOrderPayApi()
                .getOrderPayDataApi(orderId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    /**
     * The pay password and amount are passed through as strings. No checking or formatting happens
     * here.
     */
    public void loadBalancePay(String orderId,
                               String userId,
                               String payPassword,
                               String payAmount,
                               Subscriber<OrderBalancePayData> subscriber) {
        addSubscription(ApiClient.getInstance()
                .getOrderBalancePayApi()
                .getOrderBalancePayDataApi(orderId, userId, payPassword, payAmount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    /**
     * outTradeNo is forwarded together with the order and user ids; the reply type is
     * OrderWechatPayData.
     */
    public void loadWechatPay(String orderId,
                              String userId,
                              String outTradeNo,
                              Subscriber<OrderWechatPayData> subscriber) {
        addSubscription(ApiClient.getInstance()
                .getOrderWechatPayApi()
                .getOrderWechatPayDataApi(orderId, userId, outTradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    /**
     * Same shape as loadWechatPay, but it calls the Alipay service and returns OrderAlipayData.
     */
    public void loadAlipayPay(String orderId,
                              String userId,
                              String outTradeNo,
                              Subscriber<OrderAlipayData> subscriber) {
        addSubscription(ApiClient.getInstance()
                .getOrderAlipayApi()
                .getOrderAlipayDataApi(orderId, userId, outTradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
