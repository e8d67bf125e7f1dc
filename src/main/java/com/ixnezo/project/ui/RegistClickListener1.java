/*
 * Forwards clicks on a view bound for RegistActivity to its onClick, for clicks ButterKnife's
 * DebouncingOnClickListener lets through.
 */
package com.ixnezo.project.ui;

import butterknife.internal.DebouncingOnClickListener;

class RegistClickListener1 extends DebouncingOnClickListener {
  final RegistActivity$$ViewBinder viewBinder;

  final RegistActivity activity;

  RegistClickListener1(RegistActivity$$ViewBinder binder,
      RegistActivity activity) {
    super();
    this.viewBinder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(android.view.View view) {
    activity.onClick(view);
  }
}
