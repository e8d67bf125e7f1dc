/*
 * Keeps an activity's error overlay in step with the network and chat connection, without the
 * stored timestamp and toast throttling of ErrorTimeoutPresenter. start sets the first state,
 * startListening registers a NetworkStatusListener with AppContext, stop removes it, and
 * checkNetwork registers a NetworkCallbackAdapter. Every page change goes through showState, which
 * posts a NetworkErrorPageUpdater to the UI thread.
 */
package com.torvero.android.yst.ui.common;

import android.app.Activity;
import android.view.View;

import com.torvero.android.yst.AppContext;
import com.torvero.android.yst.ui.chat.chatcs.MessageSender;
import com.torvero.yst.chat2.ConnectionManager;
import com.torvero.yst.notification.NotifyHub;
import com.torvero.yst.util.Logger;
import com.torvero.yst.util.NetworkUtils;
import com.torvero.yst.util.ResourceUtils;
import com.torvero.yst.util.ToastUtils;

public class NetworkStatusPresenter {

    public interface Callback {

        void onLoginSuccess();

        void onNetworkClosed();
    }

    Activity activity;
    Callback callback;
    MessageSender chatClient;

    public NetworkStatusPresenter(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
        chatClient = new MessageSender(activity);
    }

    public void start() {
        // The page is hidden first; the checks below may then override that, tried in order: local
        // network off, then a connection in progress, then a failed ensureConnected.
        showState(0, "");
        if (!NetworkUtils.getInstance(activity).isConnected()) {
            showState(1, "本地网络没有打开.");
        } else if (ConnectionManager.getInstance(activity).isConnecting()) {
            showState(2, "连接中...");
        } else if (!ConnectionManager.getInstance(activity).ensureConnected()) {
            showState(1, "连接异常");
        }
    }

    public void stop() {
        // Removes the listener stored by startListening, so that call must come first.
        AppContext.getInstance(activity).removeLifecycleListener(connectionListener);
    }

    private NotifyHub.LifecycleListener connectionListener;

    public void startListening() {
        AppContext.getInstance(activity).addLifecycleListener(connectionListener = new NetworkStatusListener(this));
    }

    public void checkNetwork() {
        AppContext.getInstance(activity).addConnectCallback(new NetworkCallbackAdapter(this));
    }

    protected void showState(int errorCode, String message) {
        // Posting through runOnUiThread lets the listeners and NetworkCheckThread call this from
        // any thread.
        activity.runOnUiThread(new NetworkErrorPageUpdater(this, errorCode, message));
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
