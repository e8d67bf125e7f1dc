/*
 * Completes the password check started by PasswordDialogClickListener: the loading indicator shows
 * while the login request runs and hides when it finishes. A failed status or missing user reopens
 * the password dialog with an error message; otherwise payByBalance is called with the verified
 * password.
 */
package com.zenrovio.shop.fragment;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.User;

class PasswordVerifyCallback implements ResultCallback<User> {
    final PasswordDialogClickListener listener;
    final String password;

    PasswordVerifyCallback(PasswordDialogClickListener passwordDialogClickListener, String password) {
        listener = passwordDialogClickListener;
        this.password = password;
    }

    @Override
    public void onStart() {
        listener.fragment.showLoading();
    }

    @Override
    public void finish(ResponseResult<User> responseResult) {
        listener.fragment.hideLoading();

        if (!responseResult.status.success || responseResult.data == null) {
            listener.fragment.showPasswordDialog("密码错误,请重试");
            return;
        }
        listener.fragment.payByBalance(password);
    }
}
