/*
 * Forwards a debounced click on a view bound by ChooseAreaActivity$$ViewBinder to the activity's
 * own onClick. That method picks what to do from the view passed in.
 */
package com.ixnezo.project.ui;

import butterknife.internal.DebouncingOnClickListener;

class ChooseAreaFirstClickListener extends DebouncingOnClickListener {
  final ChooseAreaActivity$$ViewBinder binder;
  final ChooseAreaActivity activity;

  ChooseAreaFirstClickListener(final ChooseAreaActivity$$ViewBinder binder,
      final ChooseAreaActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(final android.view.View view) {
    activity.onClick(view);
  }
}
