/*
 * Relays a debounced click from a view bound by TakePhotoActivity$$ViewBinder to
 * TakePhotoActivity.onClick, which handles it by the view passed.
 */
package com.ixnezo.project.ui;

import butterknife.internal.DebouncingOnClickListener;

class TakePhotoFirstClickListener extends DebouncingOnClickListener {
  final TakePhotoActivity$$ViewBinder binder;
  final TakePhotoActivity activity;

  TakePhotoFirstClickListener(final TakePhotoActivity$$ViewBinder binder,
      final TakePhotoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(final android.view.View view) {
    activity.onClick(view);
  }
}
