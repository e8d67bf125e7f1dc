/*
 * Shows the server-connection-error toast on the presenter's activity; onConnectFailed posts it to
 * the UI thread at most once per 60-second window.
 */
package com.torvero.android.yst.ui.common;

import com.torvero.yst.util.ToastUtils;

class ServerErrorToast implements Runnable {

    final ErrorTimeoutPresenter presenter;

    ServerErrorToast(ErrorTimeoutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        ToastUtils.showToast(presenter.activity, "服务器连接异常!");
    }
}
