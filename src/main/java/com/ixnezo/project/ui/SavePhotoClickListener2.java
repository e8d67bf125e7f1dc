/*
 * Relays clicks on a bound SavePhotoPupuActivity view to the activity's onClick once the
 * debouncing base class accepts them.
 */
package com.ixnezo.project.ui;

import butterknife.internal.DebouncingOnClickListener;

class SavePhotoClickListener2 extends DebouncingOnClickListener {
  final SavePhotoPupuActivity$$ViewBinder viewBinder;

  final SavePhotoPupuActivity activity;

  SavePhotoClickListener2(SavePhotoPupuActivity$$ViewBinder binder,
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
