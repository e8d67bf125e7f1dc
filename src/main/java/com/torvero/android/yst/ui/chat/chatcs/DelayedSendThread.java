/*
 * Sleeps 900 ms on its own thread, then posts message 0 to the handler; an interrupted sleep is
 * ignored, so the message still goes out, only sooner.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import android.os.Handler;

// 录音延迟
class DelayedSendThread extends Thread {
	final AudioRecorder recorder;

    private final Handler handler;

    DelayedSendThread(AudioRecorder recorder, Handler handler) {
    	this.recorder = recorder;
        this.handler = handler;
    }
	
	@Override
    public void run() {
		try {
            Thread.sleep(900);
        } catch (Exception e) {
        }
		handler.sendMessage(handler.obtainMessage(0,null));
	}
}
