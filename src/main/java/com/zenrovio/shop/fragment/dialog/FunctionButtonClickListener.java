/*
 * Routes taps on the dialog's function button by appendix type: url copies the description through
 * openLink, image downloads it through downloadImage, and text does nothing.
 */
package com.zenrovio.shop.fragment.dialog;

import android.view.View;

class FunctionButtonClickListener implements View.OnClickListener {

    final DialogAppendixFragment fragment;

    FunctionButtonClickListener(DialogAppendixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (fragment.appendixData.getType()) {
            case "text":
                // Do nothing
                break;

            case "url":
                fragment.openLink();
                break;

            case "image":
                fragment.downloadImage();
                break;
        }
    }
}
