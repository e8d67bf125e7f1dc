/*
 * Forwards a debounced click on a bound view of the forgot-password screen to its onClick method;
 * ButterKnife's base class filters rapid repeat taps before doClick.
 */
package com.ixnezo.project.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswordClickListener1 extends DebouncingOnClickListener {
  final ForgetPassordActivity$$ViewBinder binder;
  final ForgetPassordActivity activity;

  ForgetPasswordClickListener1(ForgetPassordActivity$$ViewBinder binder, ForgetPassordActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
