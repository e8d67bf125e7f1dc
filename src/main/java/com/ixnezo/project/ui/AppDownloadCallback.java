/*
 * Receives the outcome of an update APK download through the okhttp-utils FileCallBack, which
 * writes the body into destFileDir/fileName. Progress redraws the SettingsActivity's custom
 * notification. Success shows a toast, attaches an install PendingIntent to the notification and
 * starts the installer. Failure removes activity.apkFile and reports the error. All UI state it
 * touches lives on the passed SettingsActivity.
 */
package com.ixnezo.project.ui;

import android.app.PendingIntent;
import android.content.Intent;

import com.zenrovio.advertsplayer.R;
import com.zenrovio.blibrary_wos.common.system.IntentUtils;
import com.zenrovio.blibrary_wos.util.ToastUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

class AppDownloadCallback extends FileCallBack {
  final SettingsActivity activity;

  AppDownloadCallback(SettingsActivity activity, String destFileDir, String fileName) {
    super(destFileDir, fileName);
    this.activity = activity;
  }

  @Override public void onResponse(File response, int id) {
    onDownloadFinished(response, id);
  }

  @Override public void onError(Call call, Exception e, int id) {
    ToastUtils.showText(activity.activity, "下载失败, 请重新检查更新");
    // Any partly written activity.apkFile is removed before the failure text is shown in the
    // notification view.
    if (activity.apkFile.exists()) {
      activity.apkFile.delete();
    }
    activity.showDownloadResult("下载失败, 请重新检查更新");
  }

  public void onDownloadFinished(File file, int id){
    ToastUtils.showText(activity.activity, "下载完成!");
    Intent intent = IntentUtils.getInstallIntent(file);
    // The flag is needed because the intent is started from the application context below, not
    // from an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    PendingIntent contentIntent = PendingIntent.getActivity(activity.activity, 0, intent, 0);
    activity.notificationView.setOnClickPendingIntent(R.id.content_view_progress, contentIntent);
    activity.showDownloadResult("下载完成,点击安装");
    activity.getApplicationContext().startActivity(intent);
  }

  @Override public void inProgress(float progress, long total, int id) {
    // progress arrives as a fraction: 0.374 becomes 37. The notification is redrawn only past
    // activity.progress + 1, so going from 35 to 37 redraws but 35 to 36 does not.
    int progressInt = (int)(progress * 100);
    // refresh the notification only when the progress grew by more than one percent
    if (progressInt > (activity.progress + 1)) {
      activity.progress = progressInt;
      activity.notification.contentView.setTextViewText(R.id.content_view_text1, activity.progress
      + "%");
      // The bar's maximum is total and its position total * progress rounded to the nearest unit:
      // total 2000 at progress 0.5 gives 1000.
      activity.notification.contentView
      .setProgressBar(R.id.content_view_progress, (int)total, (int)(total
              * progress + 0.5f), false);
      activity.notificationManager.notify(21391423, activity.notification);
    }
  }
}
