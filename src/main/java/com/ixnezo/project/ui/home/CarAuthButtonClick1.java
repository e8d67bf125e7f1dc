/*
 * Turns a debounced click on the car-auth screen into a call to that activity's shared onClick
 * handler.
 */
package com.ixnezo.project.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarAuthButtonClick1 extends DebouncingOnClickListener {

    final CarAuthActivity$$ViewBinder binder;
    final CarAuthActivity activity;

    CarAuthButtonClick1(CarAuthActivity$$ViewBinder binder, CarAuthActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view passes through unchanged, identifying which button fired.
        activity.onClick(view);
    }
}
