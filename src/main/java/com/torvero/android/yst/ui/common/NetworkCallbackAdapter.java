/*
 * Relays the outcome of a connection attempt to a NetworkStatusPresenter: success hides the error
 * page, failure shows it.
 */
package com.torvero.android.yst.ui.common;

import com.torvero.yst.callback.Callbacks;

class NetworkCallbackAdapter implements Callbacks.ConnectCallback {

    final NetworkStatusPresenter presenter;

    NetworkCallbackAdapter(NetworkStatusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
        presenter.showState(0, "");
    }

    @Override
    public void onFailure(int errorCode, String exceptionMessage) {
        // Failure details are ignored, so every failure shows code 1 with one fixed message.
        presenter.showState(1, "连接失败!");
    }
}
