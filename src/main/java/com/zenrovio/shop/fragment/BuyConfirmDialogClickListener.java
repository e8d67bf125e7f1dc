/*
 * Positive-button handler of the purchase confirmation dialog; it reaches the detail fragment
 * through the owning click listener and calls its addToCart.
 */
package com.zenrovio.shop.fragment;

import android.content.DialogInterface;

class BuyConfirmDialogClickListener implements DialogInterface.OnClickListener {
    final BuyConfirmClickListener listener;

    BuyConfirmDialogClickListener(BuyConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        listener.fragment.addToCart();
    }
}
