/*
 * Forwards a click bound by MyLaunchTaskInfoActivity$$ViewBinder to the activity's onClick. The
 * DebouncingOnClickListener base ignores a repeat click that arrives before the first one has been
 * handled.
 */
package com.ixnezo.project.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LaunchTaskInfoClickFour extends DebouncingOnClickListener {
  final MyLaunchTaskInfoActivity$$ViewBinder binder;

  final MyLaunchTaskInfoActivity activity;

  LaunchTaskInfoClickFour(MyLaunchTaskInfoActivity$$ViewBinder binder, MyLaunchTaskInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
