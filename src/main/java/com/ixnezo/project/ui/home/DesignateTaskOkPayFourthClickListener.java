/*
 * Another debounced forwarder for DesignateTaskOkPayActivity: clicks accepted by ButterKnife's
 * base class call the activity's onClick, and the creating binder is stored with the activity.
 */
package com.ixnezo.project.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DesignateTaskOkPayFourthClickListener extends DebouncingOnClickListener {
  final DesignateTaskOkPayActivity$$ViewBinder binder;
  final DesignateTaskOkPayActivity activity;

  DesignateTaskOkPayFourthClickListener(DesignateTaskOkPayActivity$$ViewBinder binder, DesignateTaskOkPayActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
