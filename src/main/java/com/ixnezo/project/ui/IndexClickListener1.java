/*
 * Sends a debounced click on a bound view of the index screen to IndexActivity.onClick, which
 * decides by view what to do.
 */
package com.ixnezo.project.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndexClickListener1 extends DebouncingOnClickListener {
  final IndexActivity$$ViewBinder binder;
  final IndexActivity activity;

  IndexClickListener1(IndexActivity$$ViewBinder binder, IndexActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
