package com.ixnezo.pay;

/**
 * The outcome of an Alipay payment.
 */
public interface AlipayListener {
    void onSuccess();

    void onCancel();

    void onFailure(Object error);
}
