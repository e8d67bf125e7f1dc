/*
 * Relays clicks on a bound RegistActivity view to the activity's onClick, after the debouncing
 * base class accepts them.
 */
package com.ixnezo.project.ui;

import butterknife.internal.DebouncingOnClickListener;

class RegistClickListener2 extends DebouncingOnClickListener {
  final RegistActivity$$ViewBinder viewBinder;

  final RegistActivity activity;

  RegistClickListener2(RegistActivity$$ViewBinder binder,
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
