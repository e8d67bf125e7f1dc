/*
 * Relays clicks on a view bound for LoginActivity to its onClick once ButterKnife's
 * DebouncingOnClickListener accepts them.
 */
package com.ixnezo.project.ui;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener5 extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder viewBinder;

  final LoginActivity activity;

  LoginClickListener5(LoginActivity$$ViewBinder binder,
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
