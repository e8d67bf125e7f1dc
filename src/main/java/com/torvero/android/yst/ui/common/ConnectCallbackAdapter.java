package com.torvero.android.yst.ui.common;

import com.torvero.yst.net.Connector;

/**
 * Result of reconnect(). Success hides the error page, and any error shows a fixed message. The
 * error code and exception message are ignored.
 */
class ConnectCallbackAdapter implements Connector.ConnectCallback {

    final ErrorTimeoutPresenter presenter;

    ConnectCallbackAdapter(ErrorTimeoutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onConnectSuccess() {
        presenter.showState(0, "");
    }

    @Override
    public void onConnectError(int errorCode, String exceptionMessage) {
        presenter.showState(1, "连接失败!");
    }
}
