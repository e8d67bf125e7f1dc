/*
 * Snackbar retry action shown after the goods detail request errors; it asks the detail fragment
 * to request the detail again.
 */
package com.zenrovio.shop.fragment;

import android.view.View;

class GoodsDetailedRetryClickListener implements View.OnClickListener {
    final GoodsDetailedSubscriber subscriber;

    GoodsDetailedRetryClickListener(GoodsDetailedSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onClick(View view) {
        subscriber.fragment.requestDetail();
    }
}
