/*
 * Closes the dialog when the close icon is tapped, by dismissing the fragment's dialog directly.
 */
package com.zenrovio.shop.fragment.dialog;

import android.view.View;

class DismissButtonClickListener implements View.OnClickListener {
    final DialogAppendixFragment fragment;

    DismissButtonClickListener(DialogAppendixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getDialog().dismiss();
    }
}
