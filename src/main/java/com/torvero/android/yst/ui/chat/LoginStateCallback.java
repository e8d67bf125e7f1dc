/*
 * Finishes a login step: the loading message is hidden in both cases, then a failure shows a toast
 * and a success hides the login panel.
 */
package com.torvero.android.yst.ui.chat;

import android.view.View;

import com.torvero.yst.chat.BaseRemoteModel;

class LoginStateCallback implements BaseRemoteModel.ResultCallback {
    final ActivityChat activity;

    LoginStateCallback(ActivityChat activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, Object data) {
        this.activity.hideLoadingMsg();
        if (!success) {
            this.activity.toast("登陆失败!");
        } else {
            this.activity.loginContainer.setVisibility(View.GONE);
        }
    }
}
