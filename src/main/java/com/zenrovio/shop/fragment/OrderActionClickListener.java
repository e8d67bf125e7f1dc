/*
 * Click handler for an order action button, with the action code fixed at construction.
 */
package com.zenrovio.shop.fragment;

import android.view.View;

class OrderActionClickListener implements View.OnClickListener {
    final OrderDetailedFragment fragment;
    final String action;

    OrderActionClickListener(OrderDetailedFragment fragment, String action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Code "3" starts the comment flow; any other code, including unknown ones, starts
        // payment.
        if (action.equals("3")) {
            fragment.startComment();
        } else {
            fragment.startPay();
        }
    }
}
