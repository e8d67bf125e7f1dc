/*
 * Turns connection lifecycle events from NotifyHub into page states on an ErrorTimeoutPresenter.
 * Four of the eight events only log a label. Network close and login success also change the page
 * and notify the presenter's callback, while the two failure events go through onConnectFailed,
 * which limits how often a toast appears.
 */
package com.torvero.android.yst.ui.common;

import com.torvero.yst.notification.NotifyHub;

class ErrorTimeoutConnectionListener implements NotifyHub.LifecycleListener {

    final ErrorTimeoutPresenter presenter;

    ErrorTimeoutConnectionListener(ErrorTimeoutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        presenter.logInfo("yst: open network");
    }

    @Override
    public void onStop() {
        presenter.logInfo("yst: close network");
        presenter.showState(1, "本地网络没有打开.");
        // The callback is optional, so it is null-checked before each use.
        if (presenter.callback != null) {
            presenter.callback.onNetworkClosed();
        }
    }

    @Override
    public void onPause() {
        presenter.logInfo("Connecting");
    }

    @Override
    public void onResume() {
        presenter.logInfo("ConnectSucess");
    }

    @Override
    public void onCreate() {
        presenter.logInfo("ConnectFailed");
        // Goes through the 60-second toast throttle rather than changing the page directly.
        presenter.onConnectFailed();
    }

    @Override
    public void onDestroy() {
        presenter.logInfo("Logining");
    }

    @Override
    public void onBackground() {
        presenter.logInfo("LoginSucess");
        presenter.showState(0, "连接成功");
        if (presenter.callback != null) {
            presenter.callback.onLoginSuccess();
        }
    }

    @Override
    public void onForeground() {
        presenter.logInfo("LoginFailed");
        presenter.onConnectFailed();
    }
}
