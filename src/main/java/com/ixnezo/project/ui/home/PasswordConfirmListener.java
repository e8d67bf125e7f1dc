/*
 * Handles the confirm button of the pay screen's password dialog. PasswordValidator checks the
 * typed text locally, and a malformed password only shows a toast. A well-formed password is
 * verified with loginByPasswordAlt against the last used phone, and PasswordVerifyCallback
 * completes the payment.
 */
package com.ixnezo.project.ui.home;

import android.content.DialogInterface;
import android.widget.EditText;

import com.ixnezo.project.helper.PasswordValidator;

/**
 * 输入密码后的确认回调
 */
class PasswordConfirmListener implements DialogInterface.OnClickListener {
    final TaskOkPayActivity activity;
    final EditText passwordField;

    PasswordConfirmListener(TaskOkPayActivity activity, EditText passwordField) {
        this.activity = activity;
        this.passwordField = passwordField;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This is called with false before any check. PasswordVerifyCallback calls it again with
        // true on success, just before it dismisses the dialog.
        activity.setDialogShowing(dialog, false);
        String password = passwordField.getText().toString();
        //验证密码的输入情况
        if(!PasswordValidator.validatePassword(activity.activity, password)){
            activity.showToast("密码格式不正确");
        }
        //格式正确，校验密码
        else{
            activity.userApi.loginByPasswordAlt(activity.userApi.getLastPhone(), password, new PasswordVerifyCallback(this,dialog));
        }
    }
}
