/*
 * Applies one state to the error page of the presenter's activity, and is meant to be posted to
 * the UI thread by showState.
 */
package com.torvero.android.yst.ui.common;

import android.view.View;
import android.widget.TextView;

class ErrorPageUpdater implements Runnable {

    final ErrorTimeoutPresenter presenter;
    private final int errorCode;
    private final String message;

    ErrorPageUpdater(ErrorTimeoutPresenter presenter, int errorCode, String message) {
        this.presenter = presenter;
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public void run() {
        // Code 0 only hides the whole error page; any other code shows it with the error layout in
        // front and the wait layout hidden.
        if (errorCode == 0) {
            presenter.findView(presenter.getResourceId("yst_page_error")).setVisibility(View.GONE);
        } else {
            presenter.findView(presenter.getResourceId("yst_page_error")).setVisibility(View.VISIBLE);
            ((presenter.findView(presenter.getResourceId("layout_page_error")))).setVisibility(View.VISIBLE);
            ((presenter.findView(presenter.getResourceId("layout_page_wait")))).setVisibility(View.GONE);
            // A null or empty message leaves the text view showing whatever it showed before.
            if (message != null && message.length() > 0) {
                final TextView txtError = (TextView) (presenter.findView(presenter.getResourceId("yst_txt_error")));
                txtError.setText(message);
            }
        }
    }
}
