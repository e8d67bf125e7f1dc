package com.kubility.demo;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;

/**
 * Stand-in for the native (LAME) MP3 recorder that the chat's voice messages use, which cannot be had: it records
 * the microphone with the platform's MediaRecorder (AMR-NB at the given sample rate) into the given file.
 * a() starts, b() stops, a(Handler) sets the handler told about errors (what -1).
 */
public class MP3Recorder {

	private final File file;
	private final int sampleRate;
	private Handler handler;
	private MediaRecorder recorder;

	public MP3Recorder(File file, int sampleRate, Context context) {
		this.file = file;
		this.sampleRate = sampleRate;
	}

	public void a(Handler handler) {
		this.handler = handler;
	}

	/** Starts recording. */
	public void a() {
		try {
			recorder = new MediaRecorder();
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setAudioSamplingRate(sampleRate);
			recorder.setOutputFile(file.getAbsolutePath());
			recorder.prepare();
			recorder.start();
		} catch (Exception e) {
			recorder = null;
			if (handler != null) {
				handler.sendEmptyMessage(-1);
			}
		}
	}

	/** Stops recording and closes the file. */
	public void b() {
		if (recorder != null) {
			try {
				recorder.stop();
			} catch (Exception e) {
				// nothing was recorded
			}
			recorder.release();
			recorder = null;
		}
	}
}
