/*
 * A debounced click handler for SetDaysAndTimesPopuActivity views. Repeat clicks in quick
 * succession are dropped, and each remaining click is forwarded unchanged to activity.onClick,
 * which chooses the action by view.
 */
package com.ixnezo.project.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetDaysAndTimesPopuClickListener extends DebouncingOnClickListener {
  final SetDaysAndTimesPopuActivity$$ViewBinder binder;
  final SetDaysAndTimesPopuActivity activity;

  SetDaysAndTimesPopuClickListener(SetDaysAndTimesPopuActivity$$ViewBinder binder, SetDaysAndTimesPopuActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }

}
