/*
 * Deletes the activity's cache directory on a background thread. It then posts
 * ClearCacheFinishedRunnable through runOnUiThread, so UI updates happen on the main thread only
 * after deletion returns.
 */
package com.ixnezo.project.ui;

import com.zenrovio.blibrary_wos.system.FileUtils;

class ClearCacheThread extends Thread {
  final SettingsClearCacheDialogListener listener;

  ClearCacheThread(SettingsClearCacheDialogListener listener) {
    super();
    this.listener = listener;
  }

  @Override public void run() {
    FileUtils.deleteFile(listener.activity.getCacheDir());
    listener.activity.runOnUiThread(new ClearCacheFinishedRunnable(ClearCacheThread.this));
  }

}
