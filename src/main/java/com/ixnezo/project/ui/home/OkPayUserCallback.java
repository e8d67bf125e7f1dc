/*
 * Finishes the pay password step once the user request succeeds. It hides the keyboard from the
 * password field, calls setDialogShowing with true, dismisses the dialog, then starts the balance
 * payment on the activity. On failure the dialog stays open.
 */
package com.ixnezo.project.ui.home;

import android.content.DialogInterface;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.User;
import com.ixnezo.util.InputTools;

class OkPayUserCallback implements ResultCallback<User> {
    final DesignateTaskOkPayPasswordListener listener;
    final DialogInterface dialog;

    @Override
    public void onStart() {
    }

    @Override
    public void finish(ResponseResult<User> result) {
        if (result.status.success) {
            InputTools.HideKeyboard(listener.passwordInput);
            listener.activity.setDialogShowing(dialog, true);
            dialog.dismiss();
            // Payment starts only after the dialog has been dismissed.
            listener.activity.payWithBalance();
        }
    }

    OkPayUserCallback(DesignateTaskOkPayPasswordListener listener, DialogInterface dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }
}
