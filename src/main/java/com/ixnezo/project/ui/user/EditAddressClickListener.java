/*
 * Debounced click handler that forwards each click on its bound view to
 * EditAddressActivity.onClick, which branches on the view; repeated taps that come too fast are
 * ignored.
 */
package com.ixnezo.project.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditAddressClickListener extends DebouncingOnClickListener {
  final EditAddressActivity          activity;
  final EditAddressActivity$$ViewBinder binder;

  EditAddressClickListener(EditAddressActivity$$ViewBinder binder, EditAddressActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
