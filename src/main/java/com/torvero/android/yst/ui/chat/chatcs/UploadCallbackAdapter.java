/*
 * Sits between FileUploader and the caller's callback and rewrites each result into a small JSON
 * message body before passing it on. Image suffixes produce an image object holding the file name.
 * Everything else produces a video object with an empty imgFile and times set to 8. When the
 * server gave no reference, the local absolute path is used instead.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import java.io.File;

class UploadCallbackAdapter implements FileUploader.UploadCallback {
	final ChatMediaPicker owner;

	UploadCallbackAdapter(ChatMediaPicker owner,
			FileUploader.UploadCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	private final FileUploader.UploadCallback callback;

	@Override
	public void onUploadComplete(String hash, String fileStamp,
			String fileType, File file, boolean isOriginal) {
		String absolutePath = file.getAbsolutePath();
		// For example, a null stamp for /x/a.jpg yields {"image":{"fileName":"/x/a.jpg"}}.
		if (fileStamp == null) {
			fileStamp = absolutePath;
		}
		// The suffix match is case-sensitive here, so A.JPG takes the video branch.
		if (fileType.endsWith(".jpg") || fileType.endsWith(".png") || fileType.endsWith(".jpeg")) {
			fileStamp = String.format("{\"image\":{\"fileName\":\"%s\"}}", fileStamp);
		}else {
			String imgFile = "";
			String times = "8";
			fileStamp = String.format("{\"video\":{\"fileName\":\"%s\",\"imgFile\":\"%s\",\"times\": %s}}", fileStamp, imgFile, times);
		}

		if (callback != null) {
			callback.onUploadComplete(hash, fileStamp, fileType, file, isOriginal);
		}
	}

	@Override
	public void onFileUploaded(String fileStamp, String url, String fileName,
			File file) {
		String absolutePath = file.getAbsolutePath();
		if (url == null) {
			url = absolutePath;
		}
		if (fileName.endsWith(".jpg") || fileName.endsWith(".png") || fileName.endsWith(".jpeg")) {
			url = String.format("{\"image\":{\"fileName\":\"%s\"}}", url);
		}else {
			String imgFile = "";
			String times = "8";
			url = String.format("{\"video\":{\"fileName\":\"%s\",\"imgFile\":\"%s\",\"times\": %s}}", url, imgFile, times);
		}

		if (callback != null) {
			callback.onFileUploaded(fileStamp, url, fileName, file);
		}
	}

	@Override
	public void onUploadProgress(String f1, String f2, File file, int f3) {
		if (callback != null) {
			callback.onUploadProgress(f1, f2, file, f3);
		}
	}
}
