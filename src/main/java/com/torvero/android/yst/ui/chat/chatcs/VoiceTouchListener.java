/*
 * Turns press, drag and release on the voice button into recorder calls, using the recorder's
 * method names as they stand. A press calls sendRecording, marks recording, shows state 1 and
 * starts the recorder's tasks. A release or system cancel clears recording, shows state 0 and
 * calls startRecording with a cancel flag. A drag only switches between states 1 and 2.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import android.view.MotionEvent;
import android.view.View;

import com.torvero.yst.util.ToastUtils;

class VoiceTouchListener implements View.OnTouchListener {
	final AudioRecorder recorder;
	
	VoiceTouchListener(AudioRecorder recorder)
	{
		this.recorder = recorder;
	}
	
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            	try{
					// If this throws, a toast is shown and the press does nothing else, so
					// recording stays false.
					recorder.sendRecording();
				}catch(Exception e){
					ToastUtils.showToast(recorder.activity, "文件缺失，请联系程序猿哥哥");
					break;
				} 
                recorder.recording = true;
                recorder.updateState(1);
                recorder.startRecordingTask();
                recorder.stopRecording();
                break;
                
            case MotionEvent.ACTION_UP:
            	recorder.recording = false;
            	recorder.updateState(0);
            	// 上滑超过50像素松开视为取消
            	recorder.startRecording(event.getY() < -50);
                break;
                
            case MotionEvent.ACTION_CANCEL:
            	recorder.recording = false;
            	recorder.updateState(0);
            	recorder.startRecording(true);
                break;
                
            case MotionEvent.ACTION_MOVE:
                // The same -50 threshold as on release, so state 2 shows exactly when letting go
                // would cancel.
                if (event.getY() < -50) {
                	recorder.updateState(2);
                } else {
                	recorder.updateState(1);
                }
                break;
        }
        // Every event is consumed so the view keeps receiving the move and release events that
        // follow the press.
        return true;
    }
    
}
