/*
 * Sends recorded voice messages. init wires an AudioRecorder to a VoiceRecorder whose finish
 * callback calls sendAudio. sendAudio builds the message JSON from the local path and duration,
 * reports onSendStart and hands off to uploadFile. uploadFile posts the file to the upload URL,
 * and AudioUploadHandler reports progress and the result through the same listener, using
 * parseResponse to read the server's file name.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import android.app.Activity;

import java.io.File;
import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

import com.torvero.yst.recorder.VoiceRecorder;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.torvero.yst.config.AppConfig;
import com.torvero.yst.util.FileUtils;
import com.torvero.yst.util.Logger;

public class AudioSender {
	Activity activity;
	AudioRecorder recorder;
	AudioSendListener callback;
	VoiceRecorder voiceRecorder;
	
	public AudioSender(Activity activity, AudioSendListener callback) {
		this.activity = activity;
		this.callback = callback;
		// init runs in the constructor, so the recorder pair exists once the sender is built;
		// calling init again replaces both.
		init();
	}
	
	/**
	 * The sendId passed to all three callbacks ties together the events of one upload; content is
	 * the message JSON.
	 */
	public interface AudioSendListener {
		void onSendStart(String sendId, String content, File file, int time);
		void onSendResult(String sendId, String content, File file, int time, boolean success);
		void onSendProgress(String sendId, String filename, File file, int progress);
	}
	
	public void init() {
		recorder = new AudioRecorder(activity);
		voiceRecorder = new VoiceRecorder(activity, new AudioUploaderCallback(this));
		recorder.setListener(voiceRecorder);
	}
	
	public void sendAudio(String filename, int time) {
		// The id is the current time in milliseconds as text, so two sends in the same millisecond
		// share an id.
		String sendId = System.currentTimeMillis() + "";
        // Example: filename /a/b.mp3 and time 4 give {"audio":{"fileName":"/a/b.mp3","times": 4}};
        // the path is inserted as is.
        String content = String.format("{\"audio\":{\"fileName\":\"%s\",\"times\": %s}}", filename, time);
        if (callback != null) {
        	callback.onSendStart(sendId, content, new File(filename), time);
        } else {
        	logError("callback is null!");
        }
        // The bare file name from FileUtils is used for logging and progress reports, while the
        // File keeps the full path.
        uploadFile(sendId, FileUtils.getFileName(filename), new File(filename), content, time);
	}
	
	protected void uploadFile(final String sendId, final String filename, 
			final File file, final String content, final int time) {
		// A missing or empty file ends the send with a failure result and no request; onSendStart
		// has already fired, so the listener sees a start followed by a failure.
		if(!file.exists() || file.length() <= 0) {
			logError("文件不存在:" + filename);
			if (callback != null) {
				callback.onSendResult(sendId, content, file, time, false);
			}
            return;
        }
        
        AsyncHttpClient client = new AsyncHttpClient();
        
        RequestParams params = new RequestParams();
        
        try {
			// Adding the file can throw FileNotFoundException, which is reported as a failed send.
			params.put("fileData", file);
		} catch (FileNotFoundException e) {
			if (callback != null) {
				callback.onSendResult(sendId, content, file, time, false);
			}
			return;
		}
        
        params.put("action", "file");
        params.put("viIden", AppConfig.viIden);
        params.put("comId", AppConfig.comId);
        params.put("guestId", AppConfig.guestId);
        // actionTime is whole seconds since the epoch, as text.
        params.put("actionTime", System.currentTimeMillis() / 1000 + "");
        params.put("type", "audio");
        params.put("format", "mp3");
       
        client.post(AppConfig.uploadUrl, params, new AudioUploadHandler(this, time, sendId, file, filename, content));
	}
	
	/**
	 * The log levels are shifted: logInfo writes at debug level and logWarn writes at info level.
	 */
	protected void logInfo(String info) {
		Logger.logDebug(info);
	}
	
	protected void logWarn(String info) {
		Logger.logInfo(info);
	}
	
	protected void logError(String error) {
		Logger.logError(error);
	}
	
	protected void logException(Exception e) {
		Logger.logException(e);
	}
	
	/**
	 * Expects a JSON object whose status field is itself a JSON string holding succeed and
	 * error_desc, and returns the data field when succeed is 1. Null or empty input, a failing
	 * status, or JSON that can't be parsed (including a missing status, which becomes an empty
	 * string) all give null.
	 */
	protected String parseResponse(String result) {
        String filename = null, error = null, data = null;
        if (result != null && result.length() != 0) {
            try {
                JSONObject json = new JSONObject(result);
               
                String status = json.optString("status");
                JSONObject jsonObject = new JSONObject(status);
                if (String.valueOf(1).equals(jsonObject.optString("succeed"))) {
                    data = getResponseData(json);
                    filename = data;
                } else {
                    error = jsonObject.optString("error_desc");
                    logError(error);
                }
            } catch (JSONException e) {
                logException(e);
            }
        }
        return filename;
	}
	
	private String getResponseData(JSONObject json) {
        String data = json.optString("data");
        return data;
    }
}
