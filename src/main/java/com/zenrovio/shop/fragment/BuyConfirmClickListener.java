/*
 * Handles the buy button on the goods detail fragment: when the fragment reports the purchase as
 * valid, a confirmation dialog appears before anything is ordered.
 */
package com.zenrovio.shop.fragment;

import android.support.v7.app.AlertDialog;
import android.view.View;

class BuyConfirmClickListener implements View.OnClickListener {
    final GoodsDetailedFragment fragment;

    BuyConfirmClickListener(GoodsDetailedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.isValidForBuy()) {
            // The positive button hands off to BuyConfirmDialogClickListener, while the cancel
            // button has no listener and only dismisses the dialog.
            new AlertDialog.Builder(fragment.getActivity())
                    .setTitle(null)
                    .setMessage("确认购买吗?")
                    .setPositiveButton("确定", new BuyConfirmDialogClickListener(this))
                    .setNegativeButton("取消", null)
                    .create()
                    .show();
        }
    }
}
