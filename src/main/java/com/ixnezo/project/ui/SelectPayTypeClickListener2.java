/*
 * Relays clicks on a bound SelectPayTypePopupActivity view to the activity's onClick once the
 * debouncing base class accepts them.
 */
package com.ixnezo.project.ui;

import butterknife.internal.DebouncingOnClickListener;

class SelectPayTypeClickListener2 extends DebouncingOnClickListener {
  final SelectPayTypePopupActivity$$ViewBinder viewBinder;

  final SelectPayTypePopupActivity activity;

  SelectPayTypeClickListener2(SelectPayTypePopupActivity$$ViewBinder binder,
      SelectPayTypePopupActivity activity) {
    super();
    this.viewBinder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(android.view.View view) {
    activity.onClick(view);
  }
}
