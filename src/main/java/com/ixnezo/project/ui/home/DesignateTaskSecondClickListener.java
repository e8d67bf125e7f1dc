/*
 * Routes clicks accepted by ButterKnife's debouncing base to DesignateTaskActivity.onClick, and
 * keeps the view binder that registered it next to the activity.
 */
package com.ixnezo.project.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DesignateTaskSecondClickListener extends DebouncingOnClickListener {
  final DesignateTaskActivity$$ViewBinder binder;
  final DesignateTaskActivity activity;

  DesignateTaskSecondClickListener(DesignateTaskActivity$$ViewBinder binder, DesignateTaskActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
