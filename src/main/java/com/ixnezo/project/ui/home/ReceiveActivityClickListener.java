/*
 * Forwards a click from a bound view on the task receive screen to the activity's onClick. The
 * ButterKnife base class drops rapid repeat taps before doClick runs.
 */
package com.ixnezo.project.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReceiveActivityClickListener extends DebouncingOnClickListener {
    final DesignateTaskReceiveActivity$$ViewBinder binder;
    final DesignateTaskReceiveActivity activity;


    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }

    ReceiveActivityClickListener(DesignateTaskReceiveActivity$$ViewBinder binder, DesignateTaskReceiveActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
}
