/*
 * Dismiss listener that finishes the pay fragment's activity without setting a result, however the
 * dialog was closed.
 */
package com.zenrovio.shop.fragment;

import android.content.DialogInterface;

class PayFragmentDismissListener implements android.content.DialogInterface.OnDismissListener {
    final OrderPayFragment fragment;

    PayFragmentDismissListener(OrderPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {

        fragment.getActivity().finish();
    }
}
