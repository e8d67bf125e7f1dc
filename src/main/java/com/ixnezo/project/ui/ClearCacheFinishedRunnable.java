/*
 * Runs on the UI thread once the cache directory is deleted. It rebuilds SettingsActivity's
 * helpers through initHelpers and then shows a completion toast.
 */
package com.ixnezo.project.ui;

import com.zenrovio.blibrary_wos.util.ToastUtils;

class ClearCacheFinishedRunnable implements Runnable {
  final ClearCacheThread thread;

  ClearCacheFinishedRunnable(ClearCacheThread thread) {
    this.thread = thread;
  }

  @Override public void run() {
    thread.listener.activity.initHelpers();
    ToastUtils.showText(thread.listener.activity.activity, "缓存清理完成~");
  }

}
