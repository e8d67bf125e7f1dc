/*
 * A Handler given to each MP3Recorder; its empty switch ignores every message it receives.
 */
package com.torvero.yst.recorder;

import android.os.Handler;
import android.os.Message;

class IdleHandler extends Handler {
    final VoiceRecorder owner;

    IdleHandler(VoiceRecorder owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        }
    }

}
