/*
 * Maps connection lifecycle events from NotifyHub to states on a NetworkStatusPresenter. Unlike
 * the error-timeout listener, onPause shows the waiting page, onForeground shows an error at once,
 * and onCreate defers its error to a NetworkCheckThread.
 */
package com.torvero.android.yst.ui.common;

import com.torvero.yst.notification.NotifyHub;

class NetworkStatusListener implements NotifyHub.LifecycleListener {

    final NetworkStatusPresenter presenter;

    NetworkStatusListener(NetworkStatusPresenter presenter) {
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
        // The callback may be null and is checked before each use.
        if (presenter.callback != null) {
            presenter.callback.onNetworkClosed();
        }
    }

    @Override
    public void onPause() {
        presenter.logInfo("Connecting");
        presenter.showState(2, "正在连接...");
    }

    @Override
    public void onResume() {
        presenter.logInfo("ConnectSucess");
    }

    @Override
    public void onCreate() {
        presenter.logInfo("ConnectFailed");
        // Rather than showing an error now, gives the connection three seconds to recover before
        // NetworkCheckThread decides.
        new NetworkCheckThread(this).start();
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
        presenter.showState(1, "无法连接到服务器!");
    }
}
