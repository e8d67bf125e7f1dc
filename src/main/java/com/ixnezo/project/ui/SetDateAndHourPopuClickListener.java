/*
 * A debounced click handler for SetDateAndHourPopuActivity. Rapid repeat clicks are dropped, and
 * every accepted click is passed unchanged to activity.onClick, which chooses the action by view.
 */
package com.ixnezo.project.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetDateAndHourPopuClickListener extends DebouncingOnClickListener {
  final SetDateAndHourPopuActivity$$ViewBinder binder;
  final SetDateAndHourPopuActivity activity;

  SetDateAndHourPopuClickListener(SetDateAndHourPopuActivity$$ViewBinder binder, SetDateAndHourPopuActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }

}
