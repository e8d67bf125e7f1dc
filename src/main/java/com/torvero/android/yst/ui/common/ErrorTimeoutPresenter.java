/*
 * Drives an error overlay for an activity from network state and connection events, and limits a
 * server-error toast using a timestamp kept in preferences. Callers run start to set the first
 * state, startListening to register an ErrorTimeoutConnectionListener with AppContext, and stop to
 * remove it; reconnect registers a ConnectCallbackAdapter. Every page change goes through
 * showState, which records the current time and posts an ErrorPageUpdater to the UI thread.
 */
package com.torvero.android.yst.ui.common;

import android.app.Activity;
import android.view.View;

import com.torvero.android.yst.AppContext;
import com.torvero.android.yst.ui.chat.chatcs.MessageSender;
import com.torvero.yst.notification.NotifyHub;
import com.torvero.yst.util.DateUtil;
import com.torvero.yst.util.Logger;
import com.torvero.yst.util.NetworkUtils;
import com.torvero.yst.util.PrefUtil;
import com.torvero.yst.util.ResourceUtils;
import com.torvero.yst.util.ToastUtils;

import java.util.Date;

public class ErrorTimeoutPresenter {

    public interface Callback {

        void onNetworkClosed();

        void onLoginSuccess();
    }

    Activity activity;
    Callback callback;
    MessageSender chatClient;

    public ErrorTimeoutPresenter(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
        chatClient = new MessageSender(activity);
    }

    public void start() {
        // Both calls are posted to the UI thread in order, so with the network off the page is
        // first hidden and then shown with the error.
        showState(0, "");
        if (!NetworkUtils.getInstance(activity).isConnected()) {
            showState(1, "本地网络没有打开.");
        }
    }

    public void stop() {
        // Removes the instance stored by startListening, so that call must come first; a second
        // startListening overwrites the field, and this then removes only the latest listener.
        AppContext.getInstance(activity).removeLifecycleListener(connectionListener);
    }

    private NotifyHub.LifecycleListener connectionListener;

    public void startListening() {
        AppContext.getInstance(activity).addLifecycleListener(connectionListener = new ErrorTimeoutConnectionListener(this));
    }

    protected void onConnectFailed() {
        // If this returns 45 nothing happens; if it returns 65 the toast is shown and the current
        // time stored, so the next toast needs another 60 seconds without a save.
        long elapsedSeconds = elapsedSinceErrorSeconds();
        logError("连接失败啦，估计后台of服务器关闭了，上次服务器连接异常时间到目前为[秒]：" + elapsedSeconds);
        if (elapsedSeconds >= 60) {
            activity.runOnUiThread(new ServerErrorToast(this));
            saveErrorTime();
        }
    }

    public void reconnect() {
        AppContext.getInstance(activity).addConnectCallback(new ConnectCallbackAdapter(this));
    }

    protected void showState(int errorCode, String message) {
        // The time is saved even for code 0, so any state change restarts the 60-second toast
        // window checked by onConnectFailed.
        saveErrorTime();
        activity.runOnUiThread(new ErrorPageUpdater(this, errorCode, message));
    }

    final static String ERR_DIFF_TIME_KEY = "err_diff_time";

    protected void saveErrorTime() {
        String t = DateUtil.format(new Date());
        PrefUtil.putString(activity, ERR_DIFF_TIME_KEY, t);
        Logger.logInfo("        const_err_diff_time=" + t);
    }

    protected long elapsedSinceErrorSeconds() {
        String t = DateUtil.format(new Date());
        // When nothing is stored, the default is the current time, which gives close to zero
        // elapsed seconds.
        t = PrefUtil.getString(activity, ERR_DIFF_TIME_KEY, t);
        Logger.logInfo("       const_err_diff_time=" + t);

        Date d = null;
        if (t != null && t.length() > 0) {
            try {
                d = DateUtil.parse(t);
            } catch (Exception e) {
            }
        }
        // A missing, empty or unparsable value yields 0, which keeps onConnectFailed from showing
        // the toast.
        return d == null ? 0 : DateUtil.secondsBetween(DateUtil.now(), d);
    }

    public int getResourceId(String resName) {
        return ResourceUtils.getViewId(activity, resName);
    }

    View findView(int resId) {
        return activity.findViewById(resId);
    }

    protected void showToast(String message) {
        ToastUtils.showToast(activity, message);
    }

    protected void logInfo(String message) {
        Logger.logDebug(message);
    }

    protected void logError(String message) {
        Logger.logError(message);
    }

    protected void logException(Exception e) {
        Logger.logException(e);
    }

}
