/*
 * Delivers a debounced click from a view bound by TakePhotoActivity$$ViewBinder to
 * TakePhotoActivity.onClick, which decides the action from that view.
 */
package com.ixnezo.project.ui;

import butterknife.internal.DebouncingOnClickListener;

class TakePhotoThirdClickListener extends DebouncingOnClickListener {
  final TakePhotoActivity$$ViewBinder binder;
  final TakePhotoActivity activity;

  TakePhotoThirdClickListener(final TakePhotoActivity$$ViewBinder binder,
      final TakePhotoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(final android.view.View view) {
    activity.onClick(view);
  }
}
