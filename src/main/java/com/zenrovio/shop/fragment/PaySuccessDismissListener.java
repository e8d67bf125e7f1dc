/*
 * Attached by OrderPaySubscriber to the dialog shown for a non-"succ" result; dismissing that
 * dialog finishes the activity.
 */
package com.zenrovio.shop.fragment;

import android.content.DialogInterface;

class PaySuccessDismissListener implements DialogInterface.OnDismissListener {
    final OrderPaySubscriber subscriber;

    PaySuccessDismissListener(OrderPaySubscriber orderPaySubscriber) {
        this.subscriber = orderPaySubscriber;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        subscriber.fragment.getActivity().finish();
    }
}
