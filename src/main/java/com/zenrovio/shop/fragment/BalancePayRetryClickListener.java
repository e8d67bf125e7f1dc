/*
 * Retry action for the balance-payment error snackbar; a click calls payByBalance again with the
 * orderNo the failed subscriber was built with.
 */
package com.zenrovio.shop.fragment;

import android.view.View;

class BalancePayRetryClickListener implements View.OnClickListener {
    final BalancePaySubscriber subscriber;

    BalancePayRetryClickListener(BalancePaySubscriber balancePaySubscriber) {
        subscriber = balancePaySubscriber;
    }

    @Override
    public void onClick(View view) {
        subscriber.fragment.payByBalance(subscriber.orderNo);
    }
}
