/*
 * Forwards clicks on a view bound for ModifyPhoneNoActivity to its onClick, for clicks
 * ButterKnife's DebouncingOnClickListener lets through.
 */
package com.ixnezo.project.ui;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPhoneNoClickListener1 extends DebouncingOnClickListener {
  final ModifyPhoneNoActivity$$ViewBinder viewBinder;

  final ModifyPhoneNoActivity activity;

  ModifyPhoneNoClickListener1(ModifyPhoneNoActivity$$ViewBinder binder,
      ModifyPhoneNoActivity activity) {
    super();
    this.viewBinder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(android.view.View view) {
    activity.onClick(view);
  }
}
