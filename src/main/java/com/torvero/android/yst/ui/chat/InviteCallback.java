/*
 * Completes the switch of a chat to a human agent after an invite, once sessionInfo.loadData
 * reports its result. Only a true result acts. It copies the loaded profile into the chat's
 * recipient fields and records the agent in onlineUsers. It then sends an invite message and
 * resets the static ServiceUserDao flags. Last, it leaves robot mode and restarts the session.
 */
package com.torvero.android.yst.ui.chat;

import org.json.JSONObject;

import com.torvero.yst.config.AppConfig;
import com.torvero.yst.chat.BaseRemoteModel;
import com.torvero.yst.chat.ServiceUserDao;
import com.torvero.yst.remote.model.WorkRecord;

class InviteCallback implements BaseRemoteModel.ResultCallback {
    private final JSONObject inviteJson;
    final MessageListener messageListener;

    InviteCallback(MessageListener messageListener, JSONObject json) {
        this.messageListener = messageListener;
        this.inviteJson = json;
    }

    @Override
    public void onResult(boolean result, Object out) {
        if (result) {
            // Switch the conversation over to the inviting service agent
            this.messageListener.chat.toOpenfireId = this.inviteJson.optString("opsID");
            // sessionInfo was filled by loadData, so these values describe the invited agent.
            this.messageListener.chat.toUserName = this.messageListener.chat.sessionInfo.name;
            this.messageListener.chat.toUserImg = this.messageListener.chat.sessionInfo.userPhoto;
            this.messageListener.chat.toUserTel = this.messageListener.chat.sessionInfo.tell;
            // WorkRecord fields carry the agent profile here: workId holds opsID, title the
            // openfireId, content the name, reply the photo and replyTime the phone.
            WorkRecord model = new WorkRecord();
            model.workId = this.inviteJson.optString("opsID");
            model.title = this.messageListener.chat.sessionInfo.openfireId;
            model.content = this.messageListener.chat.sessionInfo.name;
            model.position = this.messageListener.chat.sessionInfo.position;
            model.reply = this.messageListener.chat.sessionInfo.userPhoto;
            model.replyTime = this.messageListener.chat.sessionInfo.tell;
            model.fromUser = "1";
            this.messageListener.chat.onlineUsers.add(model);
            // MessageListener set sessionInfo.openfireId from opsID before loadData, and this
            // second write is the value in place when sendToHuman runs.
            this.messageListener.chat.toOpenfireId = this.messageListener.chat.sessionInfo.openfireId;
            // The current time in milliseconds serves as the message id, and the JSON carries only
            // the type and guestId.
            this.messageListener.chat.sendToHuman(String.valueOf(System.currentTimeMillis()), "{\"type\":\"invite\",\"guestId\":\"" + AppConfig.guestId + "\"}", false);
            // These static ServiceUserDao flags are shared by every chat. They are reset to "-1"
            // and robot mode is switched off before the chat restarts with the invited agent.
            ServiceUserDao.o_r_first = "-1";
            ServiceUserDao.mode = "-1";
            ServiceUserDao.o_c_type = "-1";
            this.messageListener.chat.isRobotMode = false;
            // initSession runs after the flag reset and isRobotMode = false, so it starts with
            // both.
            this.messageListener.chat.initSession(false);
        }
    }
}
