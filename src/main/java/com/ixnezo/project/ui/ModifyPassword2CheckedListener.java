/*
 * Forwards check-state changes of a compound button in ModifyPassordActivity2 to the activity's
 * own onCheckedChanged, passing the button and its new state unchanged, with no debouncing.
 */
package com.ixnezo.project.ui;

import android.widget.CompoundButton;

class ModifyPassword2CheckedListener implements CompoundButton.OnCheckedChangeListener {
  final ModifyPassordActivity2$$ViewBinder viewBinder;

  final ModifyPassordActivity2 activity;

  ModifyPassword2CheckedListener(ModifyPassordActivity2$$ViewBinder binder,
      ModifyPassordActivity2 activity) {
    this.viewBinder = binder;
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(android.widget.CompoundButton view, boolean isChecked) {
    activity.onCheckedChanged(view, isChecked);
  }
}
