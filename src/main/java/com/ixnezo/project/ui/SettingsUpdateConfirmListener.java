/*
 * Handles the confirm button of the update dialog. It passes the UpdateAppInfo captured at
 * construction to SettingsActivity.handleUpdate and leaves dismissing the dialog to the dialog
 * itself.
 */
package com.ixnezo.project.ui;

import android.content.DialogInterface;

import com.ixnezo.project.bean.UpdateAppInfo;

class SettingsUpdateConfirmListener implements DialogInterface.OnClickListener {
  final SettingsActivity activity;
  final UpdateAppInfo info;

  SettingsUpdateConfirmListener(SettingsActivity activity, UpdateAppInfo info) {
    this.activity = activity;
    this.info = info;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    activity.handleUpdate(info);
  }

}
