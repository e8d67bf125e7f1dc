/*
 * Forwards a debounced click to BindIphoneNumberActivity.onClick, so one activity method handles
 * this view; ButterKnife's base class filters rapid repeat taps before doClick runs.
 */
package com.ixnezo.project.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindIphoneClickListener1 extends DebouncingOnClickListener {
  final BindIphoneNumberActivity$$ViewBinder binder;
  final BindIphoneNumberActivity activity;

  BindIphoneClickListener1(BindIphoneNumberActivity$$ViewBinder binder, BindIphoneNumberActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
