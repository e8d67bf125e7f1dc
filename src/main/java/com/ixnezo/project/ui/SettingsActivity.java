/*
 * A settings screen that shows the app version, the cache size and a logout button that is visible
 * only when logged in, with actions for about, clearing the cache, logout and update checks. An
 * update check runs only when no download is in progress. It shows a loading dialog and calls
 * UpdateChecker with a callback. showUpdateDialog offers the update, and handleUpdate either
 * installs an already-downloaded apk or deletes old apks and downloads, asking first when not on
 * Wi-Fi. The static downloading flag and the notification fields are shared across these steps.
 * showDownloadNotification must run before showDownloadResult, which clears the flag and updates
 * the same notification.
 */
package com.ixnezo.project.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnezo.project.base.BaseActivity;
import com.ixnezo.project.bean.UpdateAppInfo;
import com.ixnezo.project.update.UpdateChecker;
import com.ixnezo.ui.SheetDialog;
import com.ixnezo.util.DeviceUtil;
import com.ixnezo.util.NetUtil;
import com.zenrovio.advertsplayer.R;
import com.zenrovio.blibrary_wos.dialog.DialogHelper;
import com.zenrovio.blibrary_wos.dialog.LoadingDialog;
import com.zenrovio.blibrary_wos.system.FileUtils;
import com.zenrovio.blibrary_wos.common.system.IntentUtils;
import com.zenrovio.blibrary_wos.system.StorageUtils;
import com.zenrovio.blibrary_wos.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

public class SettingsActivity extends BaseActivity {
    private static final int NOTIFICATION_ID = 21391423;
    /**
     * Static, so the flag holds across instances of this activity within the process. It blocks a
     * second download from starting.
     */
    public static boolean downloading;
    @BindView(R.id.tvCacheSize)
    TextView mTvCacheSize;
    @BindView(R.id.btnLogout)
    View mBtnExit;
    RemoteViews notificationView;
    NotificationManager notificationManager;
    /**
     * Set in handleUpdate to the apk path for the offered version.
     */
    File apkFile;
    int progress;
    Notification notification;


    @Override
    @SuppressLint("InflateParams")
    protected View createContentView() {
        // Inflated without a parent, which the lint suppression covers.
        return getLayoutInflater().inflate(R.layout.user_activity_settings, null);
    }

    @Override
    protected void initParams() {
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Views must be bound before mBtnExit is used below.
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.tvVersion)).setText("v" + DeviceUtil.getMPackageInfo(activity).versionName);
        // The logout button is shown only when userApi reports a logged-in user.
        if (userApi.isLoggedIn())
            mBtnExit.setVisibility(View.VISIBLE);
        else
            mBtnExit.setVisibility(View.GONE);
        initHelpers();
    }

    final void initHelpers() {
        // The size covers the app's internal cache directory and is formatted for display.
        long size_Cache = FileUtils.getSize(getCacheDir());
        String cacheSize = Formatter.formatFileSize(activity, size_Cache);
        mTvCacheSize.setText(cacheSize);
    }

    @OnClick({R.id.tvAboutUs, R.id.tvClearCache, R.id.tv_version_update, R.id.btnLogout})
    @Override
    public void onClick(View view) {
        // The base class handles the click first, then this switch handles the four bound ids.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btnLogout://退出登录
                new SheetDialog(activity).create()
                        .setTitle("确定要退出登录").addItem("退出", SheetDialog.ItemColor.Blue, new SettingsLogoutListener(this)).show();
                break;
            case R.id.tvAboutUs://关于我们
                AboutActivity.start(activity);
                break;
            case R.id.tv_version_update://版本更新
                initViews();
                break;
            case R.id.tvClearCache://清除缓存
                showConfirmDialog("清除缓存", "确认清除缓存吗?", new SettingsClearCacheDialogListener(this));
                break;
        }
    }

    @Override
    protected void loadData() {
    }

    private void initViews() {
        // A repeated tap during a download only shows a toast.
        if (downloading)
            ToastUtils.showText(this, "正在下载...");
        else {
            LoadingDialog loadingDialog = DialogHelper.createLoadingDialog(activity);
            loadingDialog.show();
            // The callback receives the activity and the loading dialog.
            UpdateChecker.checkUpdate(new CheckUpdateCallback(this, loadingDialog));

        }
    }

    void showUpdateDialog(UpdateAppInfo info) {
        new AlertDialog.Builder(activity).setTitle("有新版本").setMessage(info.getVersionFeature()).setPositiveButton("立即更新", new SettingsUpdateConfirmListener(this, info)).setNegativeButton("取消", null).create().show();
    }

    void handleUpdate(UpdateAppInfo info) {
        if (StorageUtils.isExternalStorageMounted()) {

            String dir = getExternalFilesDir(null).getAbsolutePath();
            // The name includes the version code, for example code 12 gives "AdvertsPlayer12.apk",
            // so a finished download of the same version is found and installed without
            // downloading again.
            String file = "AdvertsPlayer" + info.getVersionCode() + ".apk";
            apkFile = new File(dir, file);// 新下载的apk文件

            if (apkFile.exists())
                activity.startActivity(IntentUtils.getInstallIntent(apkFile));
            else {
                // Files matched by SettingsAdvertsFileFilter are removed before a fresh download.
                deleteOldApks(dir);
                // On Wi-Fi the download starts at once. Otherwise the confirm listener gets the
                // same info, directory and file name.
                if (NetUtil.isWiFi(activity)) {
                    downloadUpdate(info, dir, file);

                } else
                    new AlertDialog.Builder(activity).setTitle(null).setMessage("您未连接到WIFI网络, 是否开始下载?")
                            .setPositiveButton("确定", new SettingsDownloadStartListener(this, info, dir, file))
                            .setNegativeButton("取消", new SettingsDownloadCancelListener(this)).create().show();
            }

        } else
            ToastUtils.showText(activity, "本地存储设备异常,无法开始下载");

    }


    /**
     * 清除上次升级时下载的旧版本的文件
     */
    private void deleteOldApks(String dir) {
        File apkDir = new File(dir);
        //目录不存在或不是目录
        if (!apkDir.exists() || apkDir.isFile()) {
            return;
        }
        File[] files = apkDir.listFiles(new SettingsAdvertsFileFilter(this));
        //如果没有匹配到就不管了
        if (files == null || files.length <= 0) {
            return;
        }

        for (File f : files) {
            f.delete();
        }
    }

    void downloadUpdate(UpdateAppInfo info, String dir, String file) {
        String url = info.getDownloadAddress();
        // Nothing happens when a download is already running or the address is empty.
        if (!downloading && !TextUtils.isEmpty(url)) {
            // The flag is set before the request starts, so a second tap cannot start another
            // download.
            downloading = true;
            downloadFile(url, dir, file);
        }
    }

    public void downloadFile(final String url, final String dir, final String file) {
        ToastUtils.showText(this, "开始下载...");

        //显示通知栏
        showDownloadNotification();
        // An asynchronous GET is sent through OkHttpUtils, and the directory and file name go to
        // AppDownloadCallback.
        OkHttpUtils.get().url(url).build().execute(new AppDownloadCallback(this, dir, file));

    }

    final void showDownloadResult(String resultInfo) {
        // Clearing the flag lets a later update check start a new download.
        downloading = false;
        notification.contentView.setTextViewText(R.id.content_view_text1, resultInfo);
        // The ongoing flag is replaced with auto-cancel, so the finished notification can be
        // dismissed.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // Reusing NOTIFICATION_ID replaces the progress notification instead of adding another.
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * 显示正在下载通知
     */
    private void showDownloadNotification() {
        if (notificationManager != null)
            notificationManager.cancel(NOTIFICATION_ID);
        notificationView = new RemoteViews(getPackageName(), R.layout.notification_download_progress);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notification = new Notification.Builder(activity)
                .setAutoCancel(false)
                .setTicker("开始下载")
                .setContent(notificationView)
                .setSmallIcon(com.example.youkedemo.R.drawable.ic_launcher).getNotification();
        // Marked ongoing so the user cannot swipe it away while the download runs.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        // Both checks are strictly greater-than, so JELLY_BEAN and LOLLIPOP themselves are
        // excluded.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            notification.bigContentView = notificationView;
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP)
            notification.color = 0xeaa935;
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

}
