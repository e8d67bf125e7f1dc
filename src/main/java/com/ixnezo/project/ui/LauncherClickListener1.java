/*
 * Forwards a debounced click on a guide-screen view to LauncherGuiderActivity.onClick;
 * ButterKnife's base class drops rapid repeat taps before doClick runs.
 */
package com.ixnezo.project.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LauncherClickListener1 extends DebouncingOnClickListener {
  final LauncherGuiderActivity$$ViewBinder binder;
  final LauncherGuiderActivity activity;

  LauncherClickListener1(LauncherGuiderActivity$$ViewBinder binder, LauncherGuiderActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
