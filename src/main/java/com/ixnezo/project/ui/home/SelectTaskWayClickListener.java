/*
 * Forwards a click from a bound view on the task way selection screen to the activity's onClick.
 * The ButterKnife base class drops rapid repeat taps before doClick runs.
 */
package com.ixnezo.project.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectTaskWayClickListener extends DebouncingOnClickListener {
    final SelectTaskWayActivity$$ViewBinder binder;
    final SelectTaskWayActivity activity;


    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }

    SelectTaskWayClickListener(SelectTaskWayActivity$$ViewBinder binder, SelectTaskWayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
}
