/*
 * Sends each click that ButterKnife's debouncing base lets through to
 * DesignateSuccessActivity.onClick, and holds the binder that attached it next to the activity.
 */
package com.ixnezo.project.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DesignateSuccessClickListener extends DebouncingOnClickListener {
  final DesignateSuccessActivity$$ViewBinder binder;
  final DesignateSuccessActivity activity;

  DesignateSuccessClickListener(DesignateSuccessActivity$$ViewBinder binder, DesignateSuccessActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
