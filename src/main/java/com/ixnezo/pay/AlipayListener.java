package com.ixnezo.pay;

/**
 * Outcome of one Alipay payment (the shop's AlipayPay and the car-ads {@link AlipayHelper}).
 */
public interface AlipayListener {

    void onSuccess();

    void onCancel();

    void onFailure(Object error);
}
