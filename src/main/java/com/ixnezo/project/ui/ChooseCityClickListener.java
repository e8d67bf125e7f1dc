/*
 * Sends a debounced click from a view bound by ChooseCityActivity$$ViewBinder to
 * ChooseCityActivity.onClick, which handles it according to the view given.
 */
package com.ixnezo.project.ui;

import butterknife.internal.DebouncingOnClickListener;

class ChooseCityClickListener extends DebouncingOnClickListener {
  final ChooseCityActivity$$ViewBinder binder;
  final ChooseCityActivity activity;

  ChooseCityClickListener(final ChooseCityActivity$$ViewBinder binder,
      final ChooseCityActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(final android.view.View view) {
    activity.onClick(view);
  }
}
