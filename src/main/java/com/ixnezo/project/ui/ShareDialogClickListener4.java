/*
 * A fourth debounced click handler for ShareDialogActivity. Repeat clicks in quick succession are
 * dropped, and each remaining click goes unchanged to activity.onClick, which selects by view.
 */
package com.ixnezo.project.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareDialogClickListener4 extends DebouncingOnClickListener {
  final ShareDialogActivity$$ViewBinder binder;
  final ShareDialogActivity activity;

  ShareDialogClickListener4(ShareDialogActivity$$ViewBinder binder, ShareDialogActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }

}
