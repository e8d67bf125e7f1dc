/*
 * Passes clicks on a view bound for SelectPayTypePopupActivity to its onClick; rapid repeat clicks
 * are filtered by DebouncingOnClickListener first.
 */
package com.ixnezo.project.ui;

import butterknife.internal.DebouncingOnClickListener;

class SelectPayTypeClickListener3 extends DebouncingOnClickListener {
  final SelectPayTypePopupActivity$$ViewBinder viewBinder;

  final SelectPayTypePopupActivity activity;

  SelectPayTypeClickListener3(SelectPayTypePopupActivity$$ViewBinder binder,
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
