/*
 * Forwards clicks on a view bound for LoginActivity to its onClick, for clicks that ButterKnife's
 * DebouncingOnClickListener lets through.
 */
package com.ixnezo.project.ui;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener1 extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder viewBinder;

  final LoginActivity activity;

  LoginClickListener1(LoginActivity$$ViewBinder binder,
      LoginActivity activity) {
    super();
    this.viewBinder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(android.view.View view) {
    activity.onClick(view);
  }
}
