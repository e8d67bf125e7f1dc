package com.torvero.android.yst.ui.common;

import com.torvero.yst.net.Connector;

/**
 * Result of checkNetwork(). Success hides the page, and any error shows a fixed message. The error
 * code and exception message are ignored.
 */
class NetworkCallbackAdapter implements Connector.ConnectCallback {

    final NetworkStatusPresenter presenter;

    NetworkCallbackAdapter(NetworkStatusPresenter presenter) {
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
