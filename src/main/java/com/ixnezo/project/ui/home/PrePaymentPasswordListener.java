/*
 * Confirm button of the pre-payment password dialog. PasswordValidator checks the text, and a bad
 * format only shows a toast. A well-formed password is verified with loginByPasswordAlt using the
 * last phone, and this listener and the dialog go to PrePaymentPasswordCallback.
 */
package com.ixnezo.project.ui.home;

import android.content.DialogInterface;
import android.widget.EditText;

import com.ixnezo.project.helper.PasswordValidator;

/**
 * 预订单缴纳行为
 */
class PrePaymentPasswordListener implements DialogInterface.OnClickListener {


    final TaskPrePaymentActivity activity;
    final EditText text;

     PrePaymentPasswordListener(TaskPrePaymentActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String password = text.getText().toString();
        if(!PasswordValidator.validatePassword(activity.activity, password)){
            activity.showToast("密码格式不正确");
        }else{
            activity.userApi.loginByPasswordAlt(activity.userApi.getLastPhone(), password, new PrePaymentPasswordCallback(this,dialog));
        }
    }
}
