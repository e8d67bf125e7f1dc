/*
 * Forwards clicks on a view bound for SavePhotoPupuActivity to its onClick, for clicks
 * ButterKnife's DebouncingOnClickListener lets through.
 */
package com.ixnezo.project.ui;

import butterknife.internal.DebouncingOnClickListener;

class SavePhotoClickListener1 extends DebouncingOnClickListener {
  final SavePhotoPupuActivity$$ViewBinder viewBinder;

  final SavePhotoPupuActivity activity;

  SavePhotoClickListener1(SavePhotoPupuActivity$$ViewBinder binder,
      SavePhotoPupuActivity activity) {
    super();
    this.viewBinder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(android.view.View view) {
    activity.onClick(view);
  }
}
