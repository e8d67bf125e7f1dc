/*
 * Shows one of five volume frames on the recorder's icon, chosen from the shared tick counter each
 * time a message arrives; the message contents are ignored.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import android.os.Handler;
import android.os.Message;

class VolumeIconHandler extends Handler {
	final AudioRecorder recorder;
	
	VolumeIconHandler(AudioRecorder recorder)
	{
		this.recorder = recorder;
	}
	
    @Override
    public void handleMessage(Message msg) {
        // Example: tick 7 gives 2 and frame 2, and tick 10 gives 0 and frame 5; at one tick per
        // 200 ms the frames cycle once a second.
        int r = recorder.tick % 5;
        if (r == 1) {
            recorder.icon.setBackgroundResource(recorder.getDrawableId("yst_chat_iv_audio_1"));
        } else if (r == 2) {
        	recorder.icon.setBackgroundResource(recorder.getDrawableId("yst_chat_iv_audio_2"));
        } else if (r == 3) {
        	recorder.icon.setBackgroundResource(recorder.getDrawableId("yst_chat_iv_audio_3"));
        } else if (r == 4) {
        	recorder.icon.setBackgroundResource(recorder.getDrawableId("yst_chat_iv_audio_4"));
        } else if (r == 0) {
        	recorder.icon.setBackgroundResource(recorder.getDrawableId("yst_chat_iv_audio_5"));
        } else {
        	recorder.icon.setBackgroundResource(recorder.getDrawableId("yst_chat_iv_audio_1"));
        }
    }
}
