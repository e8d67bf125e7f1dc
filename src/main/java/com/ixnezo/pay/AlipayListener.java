package com.ixnezo.pay;

/**
 * The outcome of an Alipay payment.
 */
public interface AlipayListener {
 * Outcome of one Alipay payment started by {@link AlipayHelper}.

    void onSuccess();

    void onCancel();

    void onFailure(Object error);
    void onFailure(Object object);
}
