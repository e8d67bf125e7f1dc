/*
 * Forwards a click from another bound view on the put-up apply list screen to the activity's
 * shared onClick, which tells views apart. The base class debounces the taps.
 */
package com.ixnezo.project.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PutUpApplyClickListener2 extends DebouncingOnClickListener {
    final PutUpApplyListActivity$$ViewBinder binder;
    final PutUpApplyListActivity activity;


    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }

    PutUpApplyClickListener2(PutUpApplyListActivity$$ViewBinder binder, PutUpApplyListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
}
