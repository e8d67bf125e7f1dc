/*
 * Forwards a click bound by MyTaskInfoActivity$$ViewBinder to the activity's onClick. The
 * DebouncingOnClickListener base ignores a repeat click that arrives before the first one is
 * handled.
 */
package com.ixnezo.project.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskInfoClickOne extends DebouncingOnClickListener {
  final MyTaskInfoActivity$$ViewBinder binder;

  final MyTaskInfoActivity activity;

  TaskInfoClickOne(MyTaskInfoActivity$$ViewBinder binder, MyTaskInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
