/*
 * Passes clicks on a view bound for SavePhotoPupuActivity to its onClick; rapid repeat clicks are
 * filtered by DebouncingOnClickListener first.
 */
package com.ixnezo.project.ui;

import butterknife.internal.DebouncingOnClickListener;

class SavePhotoClickListener3 extends DebouncingOnClickListener {
  final SavePhotoPupuActivity$$ViewBinder viewBinder;

  final SavePhotoPupuActivity activity;

  SavePhotoClickListener3(SavePhotoPupuActivity$$ViewBinder binder,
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
