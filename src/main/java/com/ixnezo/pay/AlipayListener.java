package com.ixnezo.pay;

/**
 * Outcome of one Alipay payment started by {@link AlipayHelper}.
 */
public interface AlipayListener {

    void onSuccess();

    void onCancel();

    void onFailure(Object object);
}
