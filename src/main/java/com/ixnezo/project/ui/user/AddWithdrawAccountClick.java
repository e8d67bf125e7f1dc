/*
 * Forwards clicks bound by AddWithdrawAccountActivity$$ViewBinder to the activity's onClick. The
 * DebouncingOnClickListener base ignores a repeat click that arrives before the first one has been
 * handled.
 */
package com.ixnezo.project.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddWithdrawAccountClick extends DebouncingOnClickListener {
  final AddWithdrawAccountActivity$$ViewBinder binder;

  final AddWithdrawAccountActivity activity;

  AddWithdrawAccountClick(AddWithdrawAccountActivity$$ViewBinder binder, AddWithdrawAccountActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
