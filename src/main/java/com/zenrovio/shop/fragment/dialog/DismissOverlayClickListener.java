/*
 * Closes the dialog when the fl_tansparent_dismiss area is tapped, by calling dismiss on the
 * fragment's dialog.
 */
package com.zenrovio.shop.fragment.dialog;

import android.view.View;

class DismissOverlayClickListener implements View.OnClickListener {

    final DialogAppendixFragment fragment;

    DismissOverlayClickListener(DialogAppendixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getDialog().dismiss();
    }
}
