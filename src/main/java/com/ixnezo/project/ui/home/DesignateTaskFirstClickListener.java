/*
 * Passes every click that survives ButterKnife's debouncing to DesignateTaskActivity.onClick,
 * keeping the view binder that created the listener alongside the target activity.
 */
package com.ixnezo.project.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DesignateTaskFirstClickListener extends DebouncingOnClickListener {
  final DesignateTaskActivity$$ViewBinder binder;
  final DesignateTaskActivity activity;

  DesignateTaskFirstClickListener(DesignateTaskActivity$$ViewBinder binder, DesignateTaskActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
