/*
 * Finishes a balance pre-payment after the server accepts the password from the pre-payment
 * dialog. Unlike the pay screen's version, it never calls setDialogShowing. It hides the keyboard
 * on a timer, dismisses the dialog, then calls payWithBalance.
 */
package com.ixnezo.project.ui.home;

import android.content.DialogInterface;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.User;
import com.ixnezo.util.InputTools;

class PrePaymentPasswordCallback implements ResultCallback<User> {

    final PrePaymentPasswordListener parent;
    final DialogInterface dialog;

    PrePaymentPasswordCallback(PrePaymentPasswordListener parent, DialogInterface dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }
    @Override
    public void onStart() {}

    @Override
    public void finish(ResponseResult<User> result) {
        if(result.status.success){
            InputTools.TimerHideKeyboard(parent.text);
            dialog.dismiss();
            parent.activity.payWithBalance();
        }
    }
}
