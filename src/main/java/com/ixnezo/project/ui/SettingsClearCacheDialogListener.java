/*
 * Handles the buttons of the clear-cache dialog. Only the positive button starts a
 * ClearCacheThread, which is handed this listener so it can reach the activity. Any other button
 * does nothing.
 */
package com.ixnezo.project.ui;

import android.content.DialogInterface;

class SettingsClearCacheDialogListener implements DialogInterface.OnClickListener {
  final SettingsActivity activity;

  SettingsClearCacheDialogListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    switch (which) {
      case DialogInterface.BUTTON_POSITIVE:
        new ClearCacheThread(SettingsClearCacheDialogListener.this).start();
        break;

      default:
        break;
    }
  }

}
