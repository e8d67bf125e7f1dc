/*
 * Retry action for the Alipay error snackbar; a click calls payByAlipay on the fragment held by
 * the failed subscriber.
 */
package com.zenrovio.shop.fragment;

import android.view.View;

class AlipayRetryClickListener implements View.OnClickListener {
    final AlipayPaySubscriber subscriber;

    AlipayRetryClickListener(AlipayPaySubscriber alipayPaySubscriber) {
        this.subscriber = alipayPaySubscriber;
    }

    @Override
    public void onClick(View view) {
        subscriber.fragment.payByAlipay();
    }
}
