/*
 * Handles the confirm button of the password dialog on the pay screen: it checks the typed
 * password's format and, when it passes, logs in again with the last saved phone and that
 * password, handing the dialog to OkPayUserCallback.
 */
package com.ixnezo.project.ui.home;

import android.content.DialogInterface;
import android.widget.EditText;

import com.ixnezo.project.helper.PasswordValidator;

class DesignateTaskOkPayPasswordListener implements DialogInterface.OnClickListener {
  final DesignateTaskOkPayActivity activity;
  final EditText passwordInput;

  DesignateTaskOkPayPasswordListener(DesignateTaskOkPayActivity activity, EditText passwordInput) {
    this.activity = activity;
    this.passwordInput = passwordInput;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    // The dialog's showing flag is cleared through the activity's helper before the password is
    // even read.
    activity.setDialogShowing(dialog, false);
    String password = passwordInput.getText().toString();
    boolean pass = PasswordValidator.validatePassword(activity.activity, password);
    if (!pass) {
      // A bad format only shows a toast; no login request is sent.
      activity.showToast("密码格式不正确");
    } else {
      activity.userApi.loginByPasswordAlt(activity.userApi.getLastPhone(), password, new OkPayUserCallback(
          this, dialog));
    }
  }
}
