/*
 * Receives the upload's HTTP callbacks from the async client and forwards them to the sender's
 * listener under the send id it was built with. A success is decided by whether the server reply
 * yields a file name, a failure reports the original message JSON, and progress is converted to a
 * percentage.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import android.util.Log;

import java.io.File;

import org.apache.http.Header;

import com.loopj.android.http.AsyncHttpResponseHandler;

class AudioUploadHandler extends AsyncHttpResponseHandler {
	final AudioSender audioSender;
	
    private final int times;
    private final String sendId;
    private final File file;
    private final String fileName;
    private final String messageJson;

    AudioUploadHandler(AudioSender audioSender, int times, String sendId, File file, String fileName, String messageJson) 
    {
    	this.audioSender = audioSender;
    	
        this.times = times;
        this.sendId = sendId;
        this.file = file;
        this.fileName = fileName;
        this.messageJson = messageJson;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
    	// A missing body becomes an empty string, which parseResponse turns into null, so the send
    	// is reported as failed.
    	String result = "";
        if (response!=null) {
            result = new String(response);
        }
        audioSender.logInfo(result);
        String name = audioSender.parseResponse(result);
        // The message JSON is rebuilt with the server filename; a reply without one is a failed
        // upload and keeps the original JSON with the local path.
        String content = String.format("{\"audio\":{\"fileName\":\"%s\",\"times\": %s}}", name, times);
        if (audioSender.callback != null) {
        	audioSender.callback.onSendResult(sendId, name == null ? messageJson : content, file, times, name != null);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
      
    	audioSender.logError(fileName + "上传失败!");
        e.printStackTrace();
        String result = "";
        if (errorResponse!=null) {
            result = new String(errorResponse);
        }
        audioSender.logInfo(result);
        if (audioSender.callback != null) {
        	// Any HTTP or network failure reports the original JSON with the local path and
        	// success false; only one attempt's failure reaches here, after any retries.
        	audioSender.callback.onSendResult(sendId, messageJson, file, times, false);
        }
    }
    
    @Override
	public void onProgress(long progress, long size) {
		super.onProgress(progress, size);
		Log.d("上传 Progress>>>>>",progress + " / " + size);
		if (audioSender.callback != null) {
			// Example: 512 of 2048 bytes gives 25. A size of 0 makes the division infinite or NaN,
			// which the int cast turns into Integer.MAX_VALUE or 0.
			audioSender.callback.onSendProgress(sendId, fileName, file, (int)(progress * 1d / size * 100d));
		}
	}
	
	@Override
	public void onRetry(int retryNo) {
		super.onRetry(retryNo);
		audioSender.logError(retryNo+"-------返回重试次数---------");
	}
}
