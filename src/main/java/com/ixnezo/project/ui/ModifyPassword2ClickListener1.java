/*
 * Passes clicks on a view bound for ModifyPassordActivity2 to its onClick, for clicks that
 * ButterKnife's DebouncingOnClickListener lets through.
 */
package com.ixnezo.project.ui;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPassword2ClickListener1 extends DebouncingOnClickListener {
  final ModifyPassordActivity2$$ViewBinder viewBinder;

  final ModifyPassordActivity2 activity;

  ModifyPassword2ClickListener1(ModifyPassordActivity2$$ViewBinder binder,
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
