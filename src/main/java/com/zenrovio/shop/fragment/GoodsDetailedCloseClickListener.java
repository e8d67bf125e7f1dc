/*
 * Snackbar action shown when the detail request returns a result other than "succ"; it finishes
 * the hosting activity, closing the detail screen.
 */
package com.zenrovio.shop.fragment;

import android.view.View;

class GoodsDetailedCloseClickListener implements View.OnClickListener {
    final GoodsDetailedSubscriber subscriber;

    GoodsDetailedCloseClickListener(GoodsDetailedSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onClick(View view) {
        subscriber.fragment.getActivity().finish();
    }
}
