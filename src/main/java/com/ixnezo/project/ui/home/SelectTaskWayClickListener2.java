/*
 * Forwards a click from a second bound view on the task way selection screen to the activity's
 * shared onClick, which branches on the view. The taps are debounced.
 */
package com.ixnezo.project.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectTaskWayClickListener2 extends DebouncingOnClickListener {
    final SelectTaskWayActivity$$ViewBinder binder;
    final SelectTaskWayActivity activity;


    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }

    SelectTaskWayClickListener2(SelectTaskWayActivity$$ViewBinder binder, SelectTaskWayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
}
