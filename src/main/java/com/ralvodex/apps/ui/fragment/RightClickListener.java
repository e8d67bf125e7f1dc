package com.ralvodex.apps.ui.fragment;

import android.view.View;

class RightClickListener implements View.OnClickListener {

    final ActionBarFragment fragment;

    RightClickListener(ActionBarFragment actionBarFragment) {
        this.fragment = actionBarFragment;
    }

    @Override
    public void onClick(View v) {
        // The right button goes through onHide, which does nothing unless overridden.
        fragment.onHide();
    }

}
