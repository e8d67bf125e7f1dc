/*
 * Ends a recording when any message arrives: a cancel handler calls finishRecording(false), any
 * other calls finishRecording(true), so the outcome is fixed when the handler is built.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import android.os.Handler;
import android.os.Message;

class RecordStopHandler extends Handler {
	final AudioRecorder recorder;
	
    private final boolean isCancel;

    RecordStopHandler(AudioRecorder recorder, boolean isCancel) 
    {
    	this.recorder = recorder;
    	
        this.isCancel = isCancel;
    }

    @Override
    public void handleMessage(Message msg) {
        if (this.isCancel) {
        	recorder.finishRecording(false);
        } else {
        	recorder.finishRecording(true);
        }
    }
}
