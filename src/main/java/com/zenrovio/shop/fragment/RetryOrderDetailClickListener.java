/*
 * Retry action on the order-detail error snackbar; a click calls the fragment's loadData to
 * request the details again.
 */
package com.zenrovio.shop.fragment;

import android.view.View;

class RetryOrderDetailClickListener implements android.view.View.OnClickListener {
    final OrderDetailedSubscriber subscriber;

    RetryOrderDetailClickListener(OrderDetailedSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onClick(View view) {
        subscriber.fragment.loadData();
    }
}
