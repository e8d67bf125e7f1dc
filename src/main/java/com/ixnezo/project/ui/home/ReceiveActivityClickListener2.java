/*
 * Forwards a click from a second bound view on the task receive screen to the activity's shared
 * onClick. That handler branches on the view, and the base class debounces the taps.
 */
package com.ixnezo.project.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReceiveActivityClickListener2 extends DebouncingOnClickListener {
    final DesignateTaskReceiveActivity$$ViewBinder binder;
    final DesignateTaskReceiveActivity activity;


    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }

    ReceiveActivityClickListener2(DesignateTaskReceiveActivity$$ViewBinder binder, DesignateTaskReceiveActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
}
