/*
 * Passes clicks on a bound LoginActivity view to the activity's onClick, after ButterKnife's
 * debouncing base class accepts them.
 */
package com.ixnezo.project.ui;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener2 extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder viewBinder;

  final LoginActivity activity;

  LoginClickListener2(LoginActivity$$ViewBinder binder,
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
