/*
 * Picks one WorkRecord at random, makes its fields the chat's target user and adds a type -1
 * marker message carrying that user's name. It then leaves robot mode and starts a non-robot
 * session.
 */
package com.torvero.android.yst.ui.chat;

import com.torvero.yst.remote.model.ChatMessage;
import com.torvero.yst.remote.model.WorkRecord;

import java.util.List;
import java.util.Random;

class ChatRandomPickTask implements Runnable {
    final ActivityChat activity;
    private final List items;

    ChatRandomPickTask(ActivityChat activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void run() {
        int size;
        ActivityChat.hideLoading();
        Random r = new Random();
        // nextInt needs a positive bound, so a one-item list takes index 0 directly; an empty list
        // reaches get(0) and throws IndexOutOfBoundsException.
        if (this.items.size() > 1) {
            size = r.nextInt(this.items.size());
        } else {
            size = 0;
        }
        // Each WorkRecord field is read as a target property: title as openfire id, content as
        // name, reply as image and replyTime as phone.
        this.activity.toOpenfireId = ((WorkRecord) this.items.get(size)).title;
        this.activity.toUserName = ((WorkRecord) this.items.get(size)).content;
        this.activity.toUserImg = ((WorkRecord) this.items.get(size)).reply;
        this.activity.toUserTel = ((WorkRecord) this.items.get(size)).replyTime;
        ChatMessage message = new ChatMessage();
        message.type = -1;
        message.userName = this.activity.toUserName;
        this.activity.messageList.add(message);
        // Robot mode is turned off before initSession(false) runs, so that call sees isRobotMode
        // as false.
        this.activity.isRobotMode = false;
        this.activity.initSession(false);
    }
}
