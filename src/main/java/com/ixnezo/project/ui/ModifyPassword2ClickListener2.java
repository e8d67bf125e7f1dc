/*
 * Forwards clicks on a bound ModifyPassordActivity2 view to the activity's onClick; rapid repeat
 * clicks are filtered by the debouncing base class.
 */
package com.ixnezo.project.ui;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPassword2ClickListener2 extends DebouncingOnClickListener {
  final ModifyPassordActivity2$$ViewBinder viewBinder;

  final ModifyPassordActivity2 activity;

  ModifyPassword2ClickListener2(ModifyPassordActivity2$$ViewBinder binder,
      ModifyPassordActivity2 activity) {
    super();
    this.viewBinder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(android.view.View view) {
    activity.onClick(view);
  }
}
