/*
 * Resets the index activity's scrollCounter to zero whenever the watched dialog is dismissed,
 * however it was closed.
 */
package com.ixnezo.project.ui;

import android.content.DialogInterface;

class IndexDismissListener implements DialogInterface.OnDismissListener {
  final IndexActivity activity;

  IndexDismissListener(IndexActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    activity.scrollCounter = 0;
  }
}
