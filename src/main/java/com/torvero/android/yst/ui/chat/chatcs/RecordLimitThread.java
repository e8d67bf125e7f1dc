/*
 * Counts recording seconds into the recorder's shared duration field: it resets it to 0 and adds
 * one each second until 50 or until recording is cleared.
 */
package com.torvero.android.yst.ui.chat.chatcs;

// 录音时长限制
class RecordLimitThread extends Thread {
	final AudioRecorder recorder;

    RecordLimitThread(AudioRecorder recorder) {
    	this.recorder = recorder;
    }
	
	@Override
    public void run() {
		recorder.duration = 0; // in seconds
		while (recorder.duration < 50 && recorder.recording) {
			recorder.duration++;
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}
		}
	}
}
