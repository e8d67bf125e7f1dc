/*
 * Forwards a click from a bound view on the put-up apply list screen to the activity's onClick.
 * The ButterKnife base class drops rapid repeat taps before doClick runs.
 */
package com.ixnezo.project.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PutUpApplyClickListener extends DebouncingOnClickListener {
    final PutUpApplyListActivity$$ViewBinder binder;
    final PutUpApplyListActivity activity;


    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }

    PutUpApplyClickListener(PutUpApplyListActivity$$ViewBinder binder, PutUpApplyListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
}
