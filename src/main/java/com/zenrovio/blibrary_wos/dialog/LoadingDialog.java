/*
 * Wraps an AlertDialog and its MetroLoadingView, pairing the view's a() and b() calls with the
 * dialog's show and dismiss. The constructor installs a LoadingDismissListener, so dismissals that
 * bypass dismiss() still reach the view.
 */
package com.zenrovio.blibrary_wos.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;

import com.obmevan.metroloading.MetroLoadingView;

/**
 * Loading 弹窗
 */
public class LoadingDialog {

    private AlertDialog dialog;
    MetroLoadingView loadingView;

    public LoadingDialog(AlertDialog dialog, MetroLoadingView loadingView) {
        this.dialog = dialog;
        // Calling setOnDismissListener below replaces this listener, and after that only the
        // caller's listener runs on dismiss.
        this.dialog.setOnDismissListener(new LoadingDismissListener(this));
        this.loadingView = loadingView;
    }

    public void show() {
        // The guard turns repeated show() calls into no-ops while the dialog is visible.
        if (!dialog.isShowing()) {
            dialog.show();
            loadingView.a();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
            loadingView.b();
        }
    }

    public void dismissDelayed(int delayMillis) {
        // new Handler() binds to the calling thread's Looper, so the caller needs one; if the
        // dialog is already gone when the delay ends, dismiss() does nothing.
        new Handler().postDelayed(new DismissRunnable(this), delayMillis);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(onDismissListener);
    }
}
