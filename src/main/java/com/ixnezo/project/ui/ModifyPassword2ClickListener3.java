/*
 * Relays clicks on a view bound for ModifyPassordActivity2 to its onClick, after ButterKnife's
 * DebouncingOnClickListener accepts them.
 */
package com.ixnezo.project.ui;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPassword2ClickListener3 extends DebouncingOnClickListener {
  final ModifyPassordActivity2$$ViewBinder viewBinder;

  final ModifyPassordActivity2 activity;

  ModifyPassword2ClickListener3(ModifyPassordActivity2$$ViewBinder binder,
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
