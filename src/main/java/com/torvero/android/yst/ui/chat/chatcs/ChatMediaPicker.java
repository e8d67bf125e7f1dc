/*
 * Starts image picks and photo captures through a FileUploader and routes activity results back
 * into it. selectImage and takePhoto each build a new millisecond-timestamped .jpg path in the app
 * image directory and give it to the uploader. The uploader keeps the helper it creates, so
 * onActivityResult can forward later results to it. Upload results reach the caller's callback
 * only after UploadCallbackAdapter has rewrapped them. The context passed in is cast back to
 * Activity in both pick methods, so it must really be one.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.torvero.yst.config.AppConfig;
import com.torvero.yst.util.Logger;
import com.torvero.yst.util.ScreenUtils;

import java.io.File;

/**
 * 图像选择，上传组件。
 * @see FileUploader
 * 
 */
@SuppressLint("NewApi")
public class ChatMediaPicker  {

	/**
	 * Overwritten on every selectImage or takePhoto call, so it always names the most recent
	 * target file.
	 */
	public File mImageFile;
	public String mImageFileName = null;

	Context mActivity;
	
	FileUploader uploader;
	public ChatMediaPicker(Activity cx, FileUploader.UploadCallback callback) {
		mActivity = cx;
		
		uploader = new FileUploader(cx, new UploadCallbackAdapter(this, callback));
	}

	/**
	 * 选择图片
	 */
	public synchronized void selectImage() {
		logInfo("selImage ");
		prepareImageFile();
		// Copied into the compressor when the next call creates it, so it has to be set before
		// that call, not after.
		uploader.maxWidth = ScreenUtils.getInstance((Activity)mActivity).getScreenHeight();
		uploader.compressAndUploadImage(mImageFileName, mImageFile);
		
	}
	
	/**
	 * 照相上传图片
	 */
	public synchronized void takePhoto() {
		logInfo("take pho");
		prepareImageFile();
		uploader.maxWidth = ScreenUtils.getInstance((Activity)mActivity).getScreenHeight();
		uploader.compressAndUploadOriginal(mImageFileName, mImageFile);
	}
	
	public synchronized void reset(){
		
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 carries a finished file path in the fileName extra. A null data with code
		// 1 falls through to the forwarding branches below.
		if (requestCode == 1
				&& data != null) {
			data.getIntExtra("times", 0);
			final String imgFile = data.getStringExtra("fileName");
			File f = new File(imgFile);
			if(f.exists() && f.length() > 0){
				sendFile(f);
			}
		}else if (uploader.videoUploader != null) {
			uploader.videoUploader.onActivityResult(requestCode, resultCode,data);
		} else if (uploader.imageCompressor != null) {
			uploader.imageCompressor.onActivityResult(requestCode, resultCode, data);
		}else {
			Logger.logError("phoTool is null and mTakePhoImg is null");
		}
	}
	
	/**
	 * 上传文件
	 */
	public void sendFile(File file){
		uploader.uploadFile(file);
	}
	
	private void prepareImageFile() {
		// The name is the current time in milliseconds plus .jpg, so two calls within the same
		// millisecond target the same file.
		mImageFileName = System.currentTimeMillis() + ".jpg";
		String imgDir = AppConfig.getImageDir(mActivity) + File.separator;
		logInfo("  mImageFileName=" +imgDir+mImageFileName);
		mImageFile = new File(imgDir, mImageFileName);
	}
	private void prepareVideoFile() {
		mImageFileName = System.currentTimeMillis() + ".mp4";
		String imgDir = AppConfig.getImageDir(mActivity) + File.separator;
		logInfo("  mImageFileName=" +imgDir+mImageFileName);
		mImageFile = new File(imgDir, mImageFileName);		
	}
	
	protected void showToast(String text) {
		Toast.makeText(mActivity, text, Toast.LENGTH_LONG).show();
	}
	
	protected void logInfo(String info) {
		Logger.logDebug(info);
		return;
	}
	
	protected void logException(Exception e) {
		Logger.logException(e);
	}
}
