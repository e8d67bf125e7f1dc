/*
 * Forwards clicks on a bound LoginActivity view to the activity's onClick, for clicks the
 * debouncing base class lets through.
 */
package com.ixnezo.project.ui;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener4 extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder viewBinder;

  final LoginActivity activity;

  LoginClickListener4(LoginActivity$$ViewBinder binder,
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
