/*
 * Forwards clicks on a view bound for SelectPayTypePopupActivity to its onClick, for clicks
 * ButterKnife's DebouncingOnClickListener lets through.
 */
package com.ixnezo.project.ui;

import butterknife.internal.DebouncingOnClickListener;

class SelectPayTypeClickListener1 extends DebouncingOnClickListener {
  final SelectPayTypePopupActivity$$ViewBinder viewBinder;

  final SelectPayTypePopupActivity activity;

  SelectPayTypeClickListener1(SelectPayTypePopupActivity$$ViewBinder binder,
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
