/*
 * A second debounced click forwarder for EditAddressActivity. Like EditAddressClickListener, it
 * sends the clicked view to the activity's onClick, which branches on that view.
 */
package com.ixnezo.project.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditAddressSaveClickListener extends DebouncingOnClickListener {
  final EditAddressActivity          activity;
  final EditAddressActivity$$ViewBinder binder;

  EditAddressSaveClickListener(EditAddressActivity$$ViewBinder binder, EditAddressActivity activity
  ) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
