/*
 * Retry action for the order-pay load error snackbar; a click calls the fragment's loadData again.
 */
package com.zenrovio.shop.fragment;

import android.view.View;

class PayRetryClickListener implements View.OnClickListener {
    final OrderPaySubscriber subscriber;

    PayRetryClickListener(OrderPaySubscriber orderPaySubscriber) {
        subscriber = orderPaySubscriber;
    }

    @Override
    public void onClick(View view) {
        subscriber.fragment.loadData();
    }
}
