/*
 * Forwards clicks on a view bound for SetDateAndHourPopuActivity to its onClick, for clicks
 * ButterKnife's DebouncingOnClickListener lets through.
 */
package com.ixnezo.project.ui;

import butterknife.internal.DebouncingOnClickListener;

class SetDateHourClickListener1 extends DebouncingOnClickListener {
  final SetDateAndHourPopuActivity$$ViewBinder viewBinder;

  final SetDateAndHourPopuActivity activity;

  SetDateHourClickListener1(SetDateAndHourPopuActivity$$ViewBinder binder,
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
