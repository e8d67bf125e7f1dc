/*
 * Copies the robot's face and name from RobotInfoRequest's static fields into the chat, sets the
 * title and shows the robot greeting. All of this runs whether or not the request succeeded.
 */
package com.torvero.android.yst.ui.chat;

import com.torvero.yst.chat.BaseRemoteModel;
import com.torvero.yst.chat.RobotInfoRequest;

class ProfileLoadCallback implements BaseRemoteModel.ResultCallback {
    final ActivityChat activity;

    ProfileLoadCallback(ActivityChat activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, Object data) {
        this.activity.toUserImg = RobotInfoRequest.robotFace;
        this.activity.toUserName = RobotInfoRequest.robotName;
        // The adapter may not exist yet, so its image is set only when it does; the fields are
        // stored either way.
        if (this.activity.chatAdapter != null) {
            this.activity.chatAdapter.setUserImg(this.activity.toUserImg);
        }
        this.activity.setTitle(this.activity.toUserName);
        this.activity.handleRobotAnswer(RobotInfoRequest.helloText, false);
    }
}
