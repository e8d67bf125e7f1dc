/*
 * Passes check-state changes from a bound compound button to ModifyPassordActivity's
 * onCheckedChanged, with the same button and state, and no debouncing.
 */
package com.ixnezo.project.ui;

import android.widget.CompoundButton;

class ModifyPasswordCheckedListener2 implements CompoundButton.OnCheckedChangeListener {
  final ModifyPassordActivity$$ViewBinder viewBinder;

  final ModifyPassordActivity activity;

  ModifyPasswordCheckedListener2(ModifyPassordActivity$$ViewBinder binder,
      ModifyPassordActivity activity) {
    this.viewBinder = binder;
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(android.widget.CompoundButton view, boolean isChecked) {
    activity.onCheckedChanged(view, isChecked);
  }
}
