/*
 * Handles the login reply. On failure it hides the loading message and shows a toast. On success
 * it copies the account fields from the login request into a new sync request and runs it through
 * the activity.
 */
package com.torvero.android.yst.ui.chat;

import android.content.Context;

import com.torvero.yst.chat.BaseRemoteModel;
import com.torvero.yst.chat.KcxpLoginRequest;
import com.torvero.yst.chat.KcxpSyncRequest;

class LoginResultCallback implements BaseRemoteModel.ResultCallback {
    final ActivityChat activity;
    private final Context context;
    private final KcxpLoginRequest loginInfo;

    LoginResultCallback(ActivityChat activity, Context context, KcxpLoginRequest loginInfo) {
        this.activity = activity;
        this.context = context;
        this.loginInfo = loginInfo;
    }

    @Override
    public void onResult(boolean success, Object data) {
        // Only the success flag decides the outcome; data is never read.
        if (!success) {
            this.activity.hideLoadingMsg();
            this.activity.toast("登陆失败!");
            return;
        }
        // The fields are read from the KcxpLoginRequest given at construction, at the time of this
        // callback.
        KcxpSyncRequest syncRequest = new KcxpSyncRequest(this.context);
        syncRequest.code = this.loginInfo.code;
        syncRequest.custId = this.loginInfo.custId;
        syncRequest.custProp = this.loginInfo.custProp;
        syncRequest.market = this.loginInfo.market;
        syncRequest.secuId = this.loginInfo.secuId;
        syncRequest.userName = this.loginInfo.userName;
        syncRequest.fundId = this.loginInfo.fundId;
        syncRequest.custName = this.loginInfo.custName;
        syncRequest.orgId = this.loginInfo.orgId;
        syncRequest.singleFlag = this.loginInfo.singleFlag;
        syncRequest.checkPwdFlag = this.loginInfo.checkPwdFlag;
        syncRequest.lastLoginDate = this.loginInfo.lastLoginDate;
        syncRequest.lastLoginTime = this.loginInfo.lastLoginTime;
        syncRequest.lastLoginIp = this.loginInfo.lastLoginIp;
        syncRequest.lastLoginMac = this.loginInfo.lastLoginMac;
        // This success path does not hide the loading message, unlike the failure path.
        this.activity.runRequest(syncRequest);
    }
}
