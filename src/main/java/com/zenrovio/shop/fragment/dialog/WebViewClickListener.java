/*
 * Opens CommonWebViewActivity with the appendix description as its address and the dialog's
 * current title text as its title.
 */
package com.zenrovio.shop.fragment.dialog;

import android.view.View;

import com.zenrovio.shop.activity.CommonWebViewActivity;

class WebViewClickListener implements View.OnClickListener {

    final DialogAppendixFragment fragment;

    WebViewClickListener(DialogAppendixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CommonWebViewActivity.start(fragment.getActivity(), fragment.appendixData.getDes(),
                fragment.mFtvTitle.getText().toString());
    }
}
