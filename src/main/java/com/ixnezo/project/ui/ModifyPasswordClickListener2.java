/*
 * Relays clicks on a bound ModifyPassordActivity view to the activity's onClick once the
 * debouncing base class accepts them.
 */
package com.ixnezo.project.ui;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPasswordClickListener2 extends DebouncingOnClickListener {
  final ModifyPassordActivity$$ViewBinder viewBinder;

  final ModifyPassordActivity activity;

  ModifyPasswordClickListener2(ModifyPassordActivity$$ViewBinder binder,
      ModifyPassordActivity activity) {
    super();
    this.viewBinder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(android.view.View view) {
    activity.onClick(view);
  }
}
