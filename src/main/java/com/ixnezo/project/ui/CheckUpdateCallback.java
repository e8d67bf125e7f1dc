/*
 * Receives the update-check response as text, parses it with Gson into UpdateAppInfo and compares
 * the server version code with the installed package's versionCode. A newer version opens
 * SettingsActivity's update dialog. Otherwise, and on network or parse failure, a toast is shown.
 */
package com.ixnezo.project.ui;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixnezo.project.bean.UpdateAppInfo;
import com.ixnezo.util.DeviceUtil;
import com.ixnezo.util.LogOut;
import com.zenrovio.blibrary_wos.dialog.LoadingDialog;
import com.zenrovio.blibrary_wos.util.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class CheckUpdateCallback extends StringCallback {
  final SettingsActivity activity;
  final LoadingDialog progressDialog;

  CheckUpdateCallback(SettingsActivity activity, LoadingDialog progressDialog) {
    super();
    this.activity = activity;
    this.progressDialog = progressDialog;
  }

  @Override public void onResponse(String response, int id) {
    parseUpdateInfo(response, id);
  }

  @Override public void onError(Call call, Exception e, int id) {
    LogOut.e(LogOut.MY_TAG, "发生了错误",e);
    ToastUtils.showText(activity.activity, "检查更新失败,请检查网络连接");
    // The loading dialog is closed after one second on this failure path too.
    progressDialog.dismissDelayed(1000);
  }

  public void parseUpdateInfo(String json,int id){
    // Dismissal comes before parsing, so the dialog closes even when parsing fails or returns
    // early.
    progressDialog.dismissDelayed(1000);
    UpdateAppInfo appInfo;
    try {
      appInfo = new Gson().fromJson(json, UpdateAppInfo.class);
    } catch (JsonParseException e) {
      LogOut.e(LogOut.MY_TAG, "发生了错误",e);
      appInfo = null;
    }
    // Gson yields null for an empty body as well as after the caught parse error, and both end
    // here.
    if (appInfo == null) {
      ToastUtils.showText(activity.activity, "检查更新失败");
      return;
    }
    // The comparison is strictly greater: server 12 against installed 12 counts as already up to
    // date.
    if (appInfo.getVersionCode() > DeviceUtil.getMPackageInfo(activity.activity).versionCode) {
      activity.showUpdateDialog(appInfo);
    } else {
      ToastUtils.showText(activity.activity, "已经是最新版了");
    }
  }
}
