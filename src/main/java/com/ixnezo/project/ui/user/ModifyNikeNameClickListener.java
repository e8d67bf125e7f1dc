/*
 * Debounced click handler that forwards each click on its bound view to
 * ModifyNikeNameActivity.onClick, which branches on the view; rapid repeat taps are dropped.
 */
package com.ixnezo.project.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyNikeNameClickListener extends DebouncingOnClickListener {
  final ModifyNikeNameActivity          activity;
  final ModifyNikeNameActivity$$ViewBinder binder;

  ModifyNikeNameClickListener(ModifyNikeNameActivity$$ViewBinder binder,
      ModifyNikeNameActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
