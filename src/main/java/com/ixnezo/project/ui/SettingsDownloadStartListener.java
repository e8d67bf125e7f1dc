/*
 * Captures the update info, download URL and save path when the dialog is built. On any button
 * click, it passes them to SettingsActivity.downloadUpdate and then dismisses the dialog.
 */
package com.ixnezo.project.ui;

import android.content.DialogInterface;

import com.ixnezo.project.bean.UpdateAppInfo;

class SettingsDownloadStartListener implements DialogInterface.OnClickListener {
  final SettingsActivity activity;
  final UpdateAppInfo info;
  final String downloadUrl;
  final String savePath;

  SettingsDownloadStartListener(SettingsActivity activity, UpdateAppInfo info, String downloadUrl, String savePath) {
    this.activity = activity;
    this.info = info;
    this.downloadUrl = downloadUrl;
    this.savePath = savePath;
  }

  /**
   * The which index is not checked, so the listener should be attached only to the button meant to
   * start the download.
   */
  @Override public void onClick(DialogInterface dialog, int which) {
    activity.downloadUpdate(info, downloadUrl, savePath);
    dialog.dismiss();
  }

}
