/*
 * Handles the cancel button of the download dialog. Whatever the button index, it only shows a
 * cancellation toast and dismisses the dialog.
 */
package com.ixnezo.project.ui;

import android.content.DialogInterface;

import com.zenrovio.blibrary_wos.util.ToastUtils;

class SettingsDownloadCancelListener implements DialogInterface.OnClickListener {
  final SettingsActivity activity;

  SettingsDownloadCancelListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    ToastUtils.showText(activity.activity, "下载已取消");
    dialog.dismiss();
  }

}
