package com.ixnezo.project.ui.home;

import android.view.View;

/**
 * A tap submits the cars picked on the car selection screen.
 */
class SelectCarClickListener implements View.OnClickListener {
    final SelectCarActivity host;


    @Override
    public void onClick(View view) {
        host.submitSelectedCars();
    }

    SelectCarClickListener(SelectCarActivity host) {
        this.host = host;
    }
}
