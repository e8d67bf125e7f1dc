package com.ixnezo.project.ui.home;

import android.view.View;

/**
 * A tap reruns initViews on the car selection screen.
 */
class SelectCarClickListener implements View.OnClickListener {
    final SelectCarActivity host;


    @Override
    public void onClick(View view) {
        host.initViews();
    }

    SelectCarClickListener(SelectCarActivity host) {
        this.host = host;
    }
}
