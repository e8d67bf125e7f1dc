/*
 * Relays clicks on a bound SetDateAndHourPopuActivity view to the activity's onClick once the
 * debouncing base class accepts them.
 */
package com.ixnezo.project.ui;

import butterknife.internal.DebouncingOnClickListener;

class SetDateHourClickListener2 extends DebouncingOnClickListener {
  final SetDateAndHourPopuActivity$$ViewBinder viewBinder;

  final SetDateAndHourPopuActivity activity;

  SetDateHourClickListener2(SetDateAndHourPopuActivity$$ViewBinder binder,
      SetDateAndHourPopuActivity activity) {
    super();
    this.viewBinder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(android.view.View view) {
    activity.onClick(view);
  }
}
