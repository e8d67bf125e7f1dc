/*
 * Snackbar action used when an order-detail request returns a failed result: a click finishes the
 * hosting activity and leaves the screen.
 */
package com.zenrovio.shop.fragment;

import android.view.View;

class FinishActivityClickListener implements android.view.View.OnClickListener {
    final OrderDetailedSubscriber subscriber;

    FinishActivityClickListener(OrderDetailedSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onClick(View view) {
        subscriber.fragment.getActivity().finish();
    }
}
