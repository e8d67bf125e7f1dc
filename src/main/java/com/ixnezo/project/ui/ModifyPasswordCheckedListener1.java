/*
 * Forwards check-state changes of a compound button in ModifyPassordActivity to the activity's
 * onCheckedChanged, passing the button and its new state unchanged, without debouncing.
 */
package com.ixnezo.project.ui;

import android.widget.CompoundButton;

class ModifyPasswordCheckedListener1 implements CompoundButton.OnCheckedChangeListener {
  final ModifyPassordActivity$$ViewBinder viewBinder;

  final ModifyPassordActivity activity;

  ModifyPasswordCheckedListener1(ModifyPassordActivity$$ViewBinder binder,
      ModifyPassordActivity activity) {
    this.viewBinder = binder;
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(android.widget.CompoundButton view, boolean isChecked) {
    activity.onCheckedChanged(view, isChecked);
  }
}
