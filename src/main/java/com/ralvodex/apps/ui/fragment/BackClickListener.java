/*
 * Sends a click on the action bar's left button to the fragment's onShow, which by default presses
 * back.
 */
package com.ralvodex.apps.ui.fragment;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final ActionBarFragment fragment;

    BackClickListener(ActionBarFragment actionBarFragment) {
        this.fragment = actionBarFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onShow();
    }

}
