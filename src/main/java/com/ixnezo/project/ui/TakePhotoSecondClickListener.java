/*
 * Passes a debounced click from a view bound by TakePhotoActivity$$ViewBinder on to
 * TakePhotoActivity.onClick, which chooses the action by view.
 */
package com.ixnezo.project.ui;

import butterknife.internal.DebouncingOnClickListener;

class TakePhotoSecondClickListener extends DebouncingOnClickListener {
  final TakePhotoActivity$$ViewBinder binder;
  final TakePhotoActivity activity;

  TakePhotoSecondClickListener(final TakePhotoActivity$$ViewBinder binder,
      final TakePhotoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(final android.view.View view) {
    activity.onClick(view);
  }
}
