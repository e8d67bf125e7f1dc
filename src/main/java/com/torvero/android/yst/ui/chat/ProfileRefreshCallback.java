/*
 * Copies the robot face and name from RobotInfoRequest's static fields, updates the adapter image
 * if an adapter exists and sets the title. It shows no greeting and ignores the success flag.
 */
package com.torvero.android.yst.ui.chat;

import com.torvero.yst.chat.BaseRemoteModel;
import com.torvero.yst.chat.RobotInfoRequest;

class ProfileRefreshCallback implements BaseRemoteModel.ResultCallback {
    final ActivityChat activity;

    ProfileRefreshCallback(ActivityChat activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, Object data) {
        this.activity.toUserImg = RobotInfoRequest.robotFace;
        this.activity.toUserName = RobotInfoRequest.robotName;
        if (this.activity.chatAdapter != null) {
            this.activity.chatAdapter.setUserImg(this.activity.toUserImg);
        }
        this.activity.setTitle(this.activity.toUserName);
    }
}
