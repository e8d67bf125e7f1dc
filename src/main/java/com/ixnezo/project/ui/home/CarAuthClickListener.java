/*
 * Click listener whose only action is to run the car-auth screen's submit step, whichever view
 * fired.
 */
package com.ixnezo.project.ui.home;

import android.view.View;

class CarAuthClickListener implements View.OnClickListener {

    final CarAuthActivity activity;

    CarAuthClickListener(CarAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
