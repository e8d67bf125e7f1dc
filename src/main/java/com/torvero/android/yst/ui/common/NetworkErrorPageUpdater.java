/*
 * Applies one state to the error page of a NetworkStatusPresenter's activity, and is posted to the
 * UI thread by showState. Code 0 hides the page, code 2 shows its wait layout, and any other
 * nonzero code shows its error layout.
 */
package com.torvero.android.yst.ui.common;

import android.view.View;
import android.widget.TextView;

class NetworkErrorPageUpdater implements Runnable {

    final NetworkStatusPresenter presenter;
    private final int errorCode;
    private final String message;

    NetworkErrorPageUpdater(NetworkStatusPresenter presenter, int errorCode, String message) {
        this.presenter = presenter;
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public void run() {
        if (errorCode == 0) {
            presenter.findView(presenter.getResourceId("yst_page_error")).setVisibility(View.GONE);
        } else {
            presenter.findView(presenter.getResourceId("yst_page_error")).setVisibility(View.VISIBLE);
            // Code 2 is the connecting state: the wait layout replaces the error layout and the
            // message goes into yst_txt_wait.
            if (errorCode == 2) {
                ((presenter.findView(presenter.getResourceId("layout_page_error")))).setVisibility(View.GONE);
                ((presenter.findView(presenter.getResourceId("layout_page_wait")))).setVisibility(View.VISIBLE);
                // A null or empty message keeps the previous text in the wait view.
                if (message != null && message.length() > 0) {
                    final TextView txtError = (TextView) (presenter.findView(presenter.getResourceId("yst_txt_wait")));
                    txtError.setText(message);
                }
            } else {
                ((presenter.findView(presenter.getResourceId("layout_page_error")))).setVisibility(View.VISIBLE);
                ((presenter.findView(presenter.getResourceId("layout_page_wait")))).setVisibility(View.GONE);
                // Here the message goes into yst_txt_error; again, a null or empty message leaves
                // the old text in place.
                if (message != null && message.length() > 0) {
                    final TextView txtError = (TextView) (presenter.findView(presenter.getResourceId("yst_txt_error")));
                    txtError.setText(message);
                }
            }
        }
    }
}
