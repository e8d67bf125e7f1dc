/*
 * Positive-button handler of the payment success dialog that opens DesignateSuccessActivity from
 * the pay screen's activity context.
 */
package com.ixnezo.project.ui.home;

import android.content.DialogInterface;

class DesignateTaskOkPaySuccessListener implements DialogInterface.OnClickListener {
  final DesignateTaskOkPayActivity activity;

  DesignateTaskOkPaySuccessListener(DesignateTaskOkPayActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    DesignateSuccessActivity.start(activity.activity);
  }
}
