/*
 * Passes a finished recording's file name and duration straight to AudioSender.sendAudio; start
 * and error events are ignored, as is the account.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import com.torvero.yst.recorder.VoiceRecorder;

class AudioUploaderCallback implements VoiceRecorder.RecordCallback {
	final AudioSender audioSender;
	
	AudioUploaderCallback(AudioSender audioSender)
	{
		this.audioSender = audioSender;
	}
	
	@Override
	public void onStart() {
		
	}
	
	@Override
	public void onFinish(String account, String filename, int time) {
		audioSender.sendAudio(filename, time);
	}
	
	@Override
	public void onError() {
		
	}
}
