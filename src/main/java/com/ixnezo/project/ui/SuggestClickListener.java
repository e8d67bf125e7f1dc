/*
 * Hands a debounced click from a view bound by SuggestActivity$$ViewBinder to
 * SuggestActivity.onClick, which acts according to the view.
 */
package com.ixnezo.project.ui;

import butterknife.internal.DebouncingOnClickListener;

class SuggestClickListener extends DebouncingOnClickListener {
  final SuggestActivity$$ViewBinder binder;
  final SuggestActivity activity;

  SuggestClickListener(final SuggestActivity$$ViewBinder binder,
      final SuggestActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(final android.view.View view) {
    activity.onClick(view);
  }
}
