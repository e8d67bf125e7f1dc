/*
 * Sends clicks on a view bound for LoginActivity to its onClick; repeated rapid clicks are
 * filtered by DebouncingOnClickListener first.
 */
package com.ixnezo.project.ui;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener3 extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder viewBinder;

  final LoginActivity activity;

  LoginClickListener3(LoginActivity$$ViewBinder binder,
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
