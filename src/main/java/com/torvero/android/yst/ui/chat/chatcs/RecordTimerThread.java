/*
 * Drives the recording volume icon: after an 800 ms delay it resets the recorder's shared tick
 * and, while recording stays true, increments it and posts it as text every 200 ms.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import android.os.Handler;

// 录音时定时刷新音量图标
	class RecordTimerThread extends Thread {
		final AudioRecorder recorder;
		private final Handler handler;

		RecordTimerThread(AudioRecorder recorder, Handler handler) {
			this.recorder = recorder;
			this.handler = handler;
		}

		@Override
		public void run() {
			try {
				Thread.sleep(800);
			} catch (InterruptedException e) {
			}
			recorder.tick = 0;
			while (recorder.recording) {
				recorder.tick++;
				handler.sendMessage(handler.obtainMessage(0, recorder.tick+""));
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
				}
			}
		}
	}
