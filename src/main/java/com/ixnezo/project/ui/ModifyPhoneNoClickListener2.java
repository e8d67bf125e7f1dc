/*
 * Relays clicks on a bound ModifyPhoneNoActivity view to the activity's onClick once the
 * debouncing base class accepts them.
 */
package com.ixnezo.project.ui;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPhoneNoClickListener2 extends DebouncingOnClickListener {
  final ModifyPhoneNoActivity$$ViewBinder viewBinder;

  final ModifyPhoneNoActivity activity;

  ModifyPhoneNoClickListener2(ModifyPhoneNoActivity$$ViewBinder binder,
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
