/*
 * A Handler that responds to VoiceRecorder's start message. Code 0 gives a 200 ms vibration and
 * calls the callback's onStart. Any other code shows a failure toast and calls onError, and a null
 * callback is tolerated in both cases.
 */
package com.torvero.yst.recorder;

import android.os.Handler;
import android.os.Message;

class RecordHandler extends Handler {

    final VoiceRecorder owner;

    RecordHandler(VoiceRecorder owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            // 录音开始，震动一下
            owner.vibrateBriefly();
            if (owner.listener != null)
                owner.listener.onStart();
            break;
        default:
            owner.showToast("录音失败,请重新打开程序!");
            if (owner.listener != null)
                owner.listener.onError();
            break;
        }
    }
}
