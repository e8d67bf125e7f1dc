/*
 * Relays the outcome of a connection attempt to an ErrorTimeoutPresenter, hiding the error page on
 * success and showing it on failure.
 */
package com.torvero.android.yst.ui.common;

import com.torvero.yst.callback.Callbacks;

class ConnectCallbackAdapter implements Callbacks.ConnectCallback {

    final ErrorTimeoutPresenter presenter;

    ConnectCallbackAdapter(ErrorTimeoutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
        presenter.showState(0, "");
    }

    @Override
    public void onFailure(int errorCode, String exceptionMessage) {
        // The error code and exception message are ignored, so every failure shows code 1 with the
        // same fixed text.
        presenter.showState(1, "连接失败!");
    }
}
