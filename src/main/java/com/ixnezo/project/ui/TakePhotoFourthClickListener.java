/*
 * Routes a debounced click on a view bound by TakePhotoActivity$$ViewBinder into
 * TakePhotoActivity.onClick, which tells views apart itself.
 */
package com.ixnezo.project.ui;

import butterknife.internal.DebouncingOnClickListener;

class TakePhotoFourthClickListener extends DebouncingOnClickListener {
  final TakePhotoActivity$$ViewBinder binder;
  final TakePhotoActivity activity;

  TakePhotoFourthClickListener(final TakePhotoActivity$$ViewBinder binder,
      final TakePhotoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(final android.view.View view) {
    activity.onClick(view);
  }
}
