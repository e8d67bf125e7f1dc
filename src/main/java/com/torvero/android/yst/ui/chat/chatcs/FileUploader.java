/*
 * Sends chat media to AppConfig.uploadUrl as a multipart POST and reports the outcome through
 * UploadCallback. Images first go through an ImageCompressor and videos through an ImagePicker.
 * Both are kept in fields so the owner can forward activity results to them, while plain files go
 * straight to doUpload. doUpload builds the form fields, picks the media type from the method code
 * or the file suffix, and hands the response to UploadResponseHandler. parseResponse pulls the
 * stored file reference out of a server reply.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import android.app.Activity;
import android.util.Log;

import com.torvero.yst.config.AppConfig;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.torvero.yst.util.FileUtils;
import com.torvero.yst.util.ImagePicker;
import com.torvero.yst.util.Logger;
import com.torvero.yst.util.image.ImageCompressor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 负责上传文件到服务器,并处理多种不同的文件类型
 * <br>提供回调接口：UploadCallback，onUploadComplete()
 * @see compressAndUploadImage
 * @see compressAndUploadOriginal
 * @see uploadVideo
 * @see uploadFile
 * @see UploadCallback
 * 
 */
public class FileUploader {

	Activity activity;
	UploadCallback callback;

	/**
	 * Pixel limit copied into each new ImageCompressor when it is created; the default is 720.
	 */
	public int maxWidth = 720;
	public boolean useCompression = false;

	public FileUploader(Activity cx, UploadCallback callback) {
		this.activity = cx;
		this.videoActivity = cx;
		this.callback = callback;
	}
	ImageCompressor imageCompressor;

	/**
	 * 输入：压缩后
	 * 
	 * @param appendPath
	 * @param imageFile
	 */
	public void compressAndUploadImage(String appendPath, File imageFile) {
		// A new compressor replaces the previous one on every call, so only the latest one can
		// receive forwarded activity results.
		imageCompressor = new ImageCompressor(activity,
				new ImageSelectCallback(this));
		imageCompressor.maxWidth = maxWidth;
		// Quality is 90 here, versus 100 in compressAndUploadOriginal.
		imageCompressor.setQuality(90);
		imageCompressor.compress(imageFile);
	}

	/**
	 * 输入：压缩后
	 * 
	 * @param appendPath
	 * @param imageFile
	 */
	public void compressAndUploadOriginal(String appendPath, File imageFile) {
		imageCompressor = new ImageCompressor(activity,
				new ImageCaptureCallback(this));
		imageCompressor.maxWidth = maxWidth;
		imageCompressor.setQuality(100);
		imageCompressor.compressOriginal(imageFile);
	}

	Activity videoActivity;
	ImagePicker videoUploader;

	public void uploadVideo(String fileName, File file) {
		videoUploader = new ImagePicker(videoActivity,
				new FileSendCallback(this));
		videoUploader.startVideoCapture(fileName, file);
	}

	public void uploadFile(File file) {
		String fileName = FileUtils.getFileName(file.getAbsolutePath());
		if(file.exists() && file.length()>0){
			// A millisecond timestamp used as the upload's hash and echoed back in every callback.
			String hash = System.currentTimeMillis() + "";
			if (callback != null) {
				// Nothing is sent without a callback. The file name is passed as both type and
				// stamp, and method -1 forces the suffix check.
				doUpload(hash, fileName, file, fileName, -1);
			}
		}
	}

	// method: 0 图片, 1 视频, 2 音频; 其他值按文件扩展名判断
	protected void doUpload(String hash, String fileType, File file, String fileStamp, int method) {
		if (file.exists() && file.length() > 0) {
			AsyncHttpClient client = new AsyncHttpClient();
			RequestParams params = new RequestParams();
			try {
				// Throws only if the file cannot be opened; that failure is reported through the
				// callback with a null stamp.
				params.put("fileData", file);
			} catch (FileNotFoundException e) {
				callback.onUploadComplete(hash, null, fileType, file, false);
				return;
			}
			params.put("action", "file");
			params.put("viIden", AppConfig.viIden);
			params.put("comId", AppConfig.comId);
			params.put("guestId", AppConfig.guestId);
			// Seconds since the epoch, unlike the millisecond hash.
			params.put("actionTime", (System.currentTimeMillis() / 1000) + "");
			// Image is checked first, and the suffix checks ignore case, so ".JPG" is an image.
			if (method == 0 || fileType.toLowerCase(Locale.ROOT).endsWith(".jpg")
					|| fileType.toLowerCase(Locale.ROOT).endsWith(".png")
					|| fileType.toLowerCase(Locale.ROOT).endsWith(".jpeg")) {
				params.put("type", "image");
				params.put("format", "jpg");
			} else if (method == 1 || fileType.toLowerCase(Locale.ROOT).endsWith(".mp4")) {
				params.put("type", "video");
				params.put("format", "mp4");
			} else if (method == 2 || fileType.toLowerCase(Locale.ROOT).endsWith(".mp3")) {
				params.put("type", "audio");
				params.put("format", "mp3");
				Log.e("upload_debug", "amr:" + params.toString());
				showError("设计错误:音频文件在类： AudioSoundChat.java!");
			} else {
				showError("文件类型有问题，未知类型!");
				callback.onUploadComplete(hash, null,
						fileType, file, false);
				return;
			}
			logInfo("上传文件  " + AppConfig.uploadUrl);
			logInfo("" + params);
			client.post(AppConfig.uploadUrl, params,
					new UploadResponseHandler(this, hash, fileType, file));
		} else {
			showError("文件不存在:" + fileType);
			callback.onUploadComplete(hash, null, fileType, file, false);
		}
	}

	protected String parseResponse(String stringResponse) {
		String fileStamp = null;
		if (stringResponse != null && stringResponse.length() != 0) {
			try {
				JSONObject json = new JSONObject(stringResponse);
				String status = json.optString("status");
				// status may be a nested object or a string holding JSON, and optString turns
				// either into text that parses here. A missing status gives an empty string, which
				// throws and is caught below.
				JSONObject jsonStatus = new JSONObject(status);
				String succeedString = jsonStatus.optString("succeed");
				if ("1".equals(succeedString)) {
					// 上传完成
					fileStamp = extractData(json);
				} else {
					// 上传失败
					showError(jsonStatus.optString("error_desc"));
				}
			} catch (JSONException e) {
				logException(e);
			}
		}
		// Null for an empty reply, a parse error, or any succeed value other than "1".
		return fileStamp;
	}

	private String extractData(JSONObject json) {
		return json.optString("data");
	}

	protected void logInfo(String info) {
    	// Printed to standard output as well as sent to Logger.
    	System.out.println(info);
    	Logger.logDebug(info);
	}
	
	protected void logWarn(String info) {
		Logger.logInfo(info);
	}

	protected void showError(String info) {
		Logger.logError(info);
	}

	protected void logException(Exception e) {
		Logger.logException(e);
	}

	/**
	 * Receives three kinds of event, all keyed by the same hash string.
	 */
	public interface UploadCallback {
		public void onUploadComplete(String hash, String fileStamp,
				String fileType, File file, boolean isOriginal);
		public void onFileUploaded(String hash, String url, String fileName, File file);
		public void onUploadProgress(String hash, String fileName, File file, int percent);
	}
}
