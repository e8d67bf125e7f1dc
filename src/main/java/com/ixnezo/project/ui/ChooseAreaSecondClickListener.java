/*
 * Passes a debounced click from a view bound by ChooseAreaActivity$$ViewBinder on to
 * ChooseAreaActivity.onClick, which tells the buttons apart by the view it receives.
 */
package com.ixnezo.project.ui;

import butterknife.internal.DebouncingOnClickListener;

class ChooseAreaSecondClickListener extends DebouncingOnClickListener {
  final ChooseAreaActivity$$ViewBinder binder;
  final ChooseAreaActivity activity;

  ChooseAreaSecondClickListener(final ChooseAreaActivity$$ViewBinder binder,
      final ChooseAreaActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(final android.view.View view) {
    activity.onClick(view);
  }
}
