/*
 * After user info loads successfully, compares the name and photo from OpInfoRequest with the
 * chat's target. The activity is updated only when one of them differs.
 */
package com.torvero.android.yst.ui.chat;

import android.content.Context;

import com.torvero.yst.chat.BaseRemoteModel;
import com.torvero.yst.chat.OpInfoRequest;

class UserInfoCallback implements BaseRemoteModel.ResultCallback {
    final ActivityChat activity;
    private final Context context;

    UserInfoCallback(ActivityChat activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onResult(boolean success, Object data) {
        if (success) {
            String userName = OpInfoRequest.getInstance(this.context).userName;
            String userImg = OpInfoRequest.getInstance(this.context).userPhoto;
            // A null stored name or image counts as a match: a null name with an equal image
            // returns without updating, while a changed image alone triggers an update.
            if ((this.activity.toUserName == null
                    || this.activity.toUserName.equals(userName))
                    && (this.activity.toUserImg == null
                    || this.activity.toUserImg.equals(userImg))) {
                return;
            }
            // The change is logged at error level before updateUserInfo applies the new values.
            this.activity.logError("用户资料有变化");
            this.activity.updateUserInfo(userName, userImg);
        }
    }
}
