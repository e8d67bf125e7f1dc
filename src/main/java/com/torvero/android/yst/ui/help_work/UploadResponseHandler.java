/*
 * Async HTTP response handler for uploading one image file: it turns the raw body into a string,
 * logs it, and forwards it to an UploadListener's onSuccess or onFailure. Progress and retry
 * events are only logged.
 */
package com.torvero.android.yst.ui.help_work;

import android.util.Log;

import java.io.File;

import org.apache.http.Header;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * 已上传到应用服务器
 */
class UploadResponseHandler extends AsyncHttpResponseHandler {
    final ActivityAddWork.UploadTask task;
    private final ActivityAddWork.UploadListener handler;
    private final File file;
    UploadResponseHandler(ActivityAddWork.UploadTask task, ActivityAddWork.UploadListener handler, File file) {
        super();
        this.task = task;
        this.handler = handler;
        this.file = file;
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers,
            byte[] responseBody) {
        // The body defaults to an empty string, so the listener never receives null; new String
        // decodes with the platform default charset.
        String responseString = "";
        if(null != responseBody){
            responseString = new String(responseBody);
        }
        task.activity.logInfo("上传成功>>>>" +responseString);
        handler.onSuccess(responseString);
    }
    @Override
    public void onFailure(int statusCode, Header[] headers,
            byte[] responseBody, Throwable error) {
        task.activity.logError(file.getAbsolutePath() + "上传失败!");
        // The listener is still notified after logging, so a listener that counts pending uploads
        // releases its count on failure as well.
        error.printStackTrace();
        String responseString = "";
        if(null != responseBody){
            responseString = new String(responseBody);
        }
        task.activity.logInfo(responseString);
        handler.onFailure(responseString);
    }
    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        super.onProgress(bytesWritten, totalSize);
        // For example, 512 of 2048 bytes gives 0.25 × 100 = 25; because the division is in double,
        // a totalSize of 0 yields NaN or Infinity instead of throwing.
        int count = (int) ((bytesWritten * 1.0 / totalSize) * 100);
        Log.d("上传 Progress>>>>>",bytesWritten + " / " + totalSize);
    }
    @Override
    public void onRetry(int retryNo) {
        super.onRetry(retryNo);
        // retryNo is the library's retry attempt number, logged at error level.
        task.activity.logError(retryNo+"-------返回重试次数---------");
    }
}
