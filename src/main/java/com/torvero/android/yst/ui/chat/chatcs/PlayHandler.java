/*
 * Acts as a Handler bound to the thread that calls VoicePlayer.download; a message with what 0
 * plays the cached file at the path fixed at construction. The implicit no-argument Handler
 * constructor requires that thread to have a Looper.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import android.os.Handler;
import android.os.Message;

class PlayHandler extends Handler {

    final VoicePlayer owner;

    private final String path;

    PlayHandler(VoicePlayer owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            owner.playLocal(path);
        }
    }

}
