/*
 * Receives the async-http result of uploading one file. It reports to the owning FileUploader's
 * callback, tagged with the id, file name and File given at construction. Success parses the body
 * with owner.parseResponse and marks the upload successful only when that yields a non-null name.
 * Failure shows an error, still parses any error body, and reports false every time. Progress is
 * turned into a whole percentage.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.File;

import org.apache.http.Header;

class UploadResponseHandler extends AsyncHttpResponseHandler {

	final FileUploader owner;
	private final String id;
	private final File file;
	private final String fileName;

	UploadResponseHandler(FileUploader owner, String id, String fileName, File f) {
		this.owner = owner;
		this.id = id;
		this.fileName = fileName;
		this.file = f;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// A null body is treated as empty; new String decodes with the platform default charset.
		String res = responseBody != null ? new String(responseBody) : "";
		owner.logInfo(res);
		String name = owner.parseResponse(res);
		owner.callback.onUploadComplete(id, name, fileName, file, name != null);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] errorBody, Throwable error) {
		owner.showError(fileName + "上传失败!");
		error.printStackTrace();

		String res = errorBody != null ? new String(errorBody) : "";
		owner.logInfo(res);
		owner.callback.onUploadComplete(id, owner.parseResponse(res), fileName, file, false);
	}

	@Override
	public void onProgress(long bytesWritten, long totalSize) {
		super.onProgress(bytesWritten, totalSize);
		Log.d("上传 Progress>>>>>", bytesWritten + " / " + totalSize);
		// Example: 512 of 2048 bytes gives 25. A totalSize of 0 gives Integer.MAX_VALUE, or 0 when
		// nothing is written yet, because of how the int cast treats infinity and NaN.
		owner.callback.onUploadProgress(id, fileName, file, (int) (bytesWritten * 1.0 / totalSize * 100));
	}

	@Override
	public void onRetry(int retryNo) {
		super.onRetry(retryNo);
		// Shown through showError, so each retry appears on screen with its retry number.
		owner.showError(retryNo + "-------返回重试次数---------");
	}

}
