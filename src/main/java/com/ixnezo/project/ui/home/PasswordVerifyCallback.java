/*
 * Completes the balance payment after the server accepts the password typed into the pay dialog.
 * It reaches the activity and the text field through the PasswordConfirmListener that created it.
 */
package com.ixnezo.project.ui.home;

import android.content.DialogInterface;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.User;
import com.ixnezo.util.InputTools;

class PasswordVerifyCallback implements ResultCallback<User> {

    final PasswordConfirmListener parent;
    final DialogInterface dialog;

    PasswordVerifyCallback(PasswordConfirmListener parent, DialogInterface dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onStart() {}

    @Override
    public void finish(ResponseResult<User> result) {
        // On success the steps run in order: hide the keyboard, set the dialog flag to true,
        // dismiss, then confirmBalancePayment. A rejected password leaves the flag at the false
        // value the listener set.
        if (result.status.success) {
            //关闭键盘
            InputTools.HideKeyboard(parent.passwordField);
            parent.activity.setDialogShowing(dialog, true);
            dialog.dismiss();
            parent.activity.confirmBalancePayment();
        }
    }
}
