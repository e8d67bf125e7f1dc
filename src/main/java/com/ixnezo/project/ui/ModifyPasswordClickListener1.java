/*
 * Forwards clicks on a view bound for ModifyPassordActivity to its onClick, for clicks
 * ButterKnife's DebouncingOnClickListener lets through.
 */
package com.ixnezo.project.ui;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPasswordClickListener1 extends DebouncingOnClickListener {
  final ModifyPassordActivity$$ViewBinder viewBinder;

  final ModifyPassordActivity activity;

  ModifyPasswordClickListener1(ModifyPassordActivity$$ViewBinder binder,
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
