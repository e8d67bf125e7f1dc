/*
 * Starts gallery, camera or video-recording activities and turns each result into a file at a
 * caller-chosen path, then reports that path through ImageCallback. The start methods store the
 * output file and tag on the instance, and the host activity must forward its onActivityResult to
 * this object, which branches on the request code. Image branches decode with downsampling toward
 * outputSize, may rotate by EXIF orientation or centre-crop to a square, and re-encode as JPEG
 * through handleBitmap. The video branch copies the raw stream instead.
 */
package com.torvero.yst.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片选择、拍照辅助工具
 * 
 */
public class ImagePicker {
	
	/**
	 * 图片尺寸
	 */
	public static int outputSize = 480;

	/**
	 * Request codes handed to startActivityForResult and matched in onActivityResult. The static
	 * outputSize above is shared by every instance and sets both the crop output size and the
	 * downsampling target.
	 */
	public final static int REQUEST_PICK   = 3021;
	public final static int REQUEST_CROP   = 3022;
	public final static int REQUEST_CAPTURE= 3023;
	public final static int REQUEST_CAPTURE_FILE= 3024;
	public final static int REQUEST_CROP_CAPTURE= 3025;
	public final static int REQUEST_VIDEO  = 3026;
	
	/**
	 * 图片获取后处理回调接口
	 *
	 */
	public static interface ImageCallback {
		/**
		 * 处理结果
		 * @param imagePath 文件路径
		 * @param callbackTag 回调标签
		 */
		public void onResult(String imagePath, String callbackTag);
	}
	
	/**
	 * Destination file, set by each start method and read by every result branch; a new start call
	 * replaces it, so only one pending request is tracked per instance.
	 */
	File outputFile;
	
	String callbackTag = null;
	
	ImageCallback callback;
	Activity activity;
	
	/**
	 * The activity launches the intents and supplies the content resolver; with a null callback,
	 * results are only logged.
	 */
	public ImagePicker(Activity activity, ImageCallback callback){
		this.activity = activity;
		this.callback = callback;
	}
	
	/**
	 * Read only by launchCropGallery: when false, the picker is asked for a 1:1 aspect ratio.
	 */
	private boolean freeAspect = false;
	
	/**
	 * 尺寸和比例是否允许自定义<br/>
	 * 默认情况下是固定比例[1:1]
	 * @param freeAspect 是否
	 */
	public void setFreeAspect(boolean freeAspect){
		this.freeAspect = freeAspect;
	}
	
	/**
	 * Also picks the camera mode: true uses the small bitmap returned in the result and
	 * centre-crops it to a square, false has the camera write a full image to outputFile.
	 */
	private boolean crop = true;
	
	/**
	 * 是否需要裁剪<br/>
	 * 默认情况下是true的
	 * @param crop 是否
	 */
	public void setCrop(boolean crop){
		this.crop = crop;
	}
	
	/**
	 * 打开图库，选择一张图片
	 * @param callbackTag 回调标签
	 * @param file 输出文件
	 */
	public void startPick(String callbackTag, File file){
		// Launch failures, such as no activity able to handle the intent, are logged and
		// swallowed, so the callback is never called for them.
		try {
			this.callbackTag = callbackTag;
			this.outputFile = file;
			
			// 选择图片
			if(crop) this.launchCropGallery();
			else this.launchGallery();
			
		} catch (Exception e) {
			logException(e);
		}
	}
	
	/**
	 * 打开相机
	 * @param callbackTag 回调标签
	 * @param file 输出文件
	 */
	public void startCapture(String callbackTag, File file){
		try {
			this.callbackTag = callbackTag;
			this.outputFile = file;
			
			// 照相
			this.launchCamera();
			
		} catch (Exception e) {
			logException(e);
		}
	}
	
	/**
	 * 打开录像机，录制一个小视频
	 * @param callbackTag 回调标签
	 * @param file 输出文件
	 */
	public void startVideoCapture(String callbackTag, File file){
		try {
			this.callbackTag = callbackTag;
			this.outputFile = file;
			
			// 录像
			this.launchVideo();
			
		} catch (Exception e) {
			logException(e);
		}
	}

	private void launchCropGallery()
	{
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		
		// The cropped image is written to outputFile, which the REQUEST_CROP branch decodes
		// instead of the returned data.
		intent.putExtra("output", Uri.fromFile(outputFile));
		
		intent.putExtra("crop", "true");
		if (!freeAspect) {
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
		}
		intent.putExtra("outputX", outputSize);
		intent.putExtra("outputY", outputSize);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		
		intent.putExtra("noFaceDetection", true); // no face detection
		
		activity.startActivityForResult(intent, REQUEST_CROP);
	}

	private void launchGallery() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setDataAndType(MediaStore.Images.Media.INTERNAL_CONTENT_URI, "image/*");
		activity.startActivityForResult(intent, REQUEST_PICK);
	}
	
	private void launchCamera() {
		// Without EXTRA_OUTPUT the camera returns only a small bitmap in the data extra, which the
		// REQUEST_CAPTURE branch reads.
		if(crop) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			activity.startActivityForResult(intent, REQUEST_CAPTURE);
		} else {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(outputFile.getAbsolutePath()))); 
			activity.startActivityForResult(intent, REQUEST_CAPTURE_FILE); 
		}
	}
	
	private void launchVideo() {
		Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);  
		// Quality 0 selects low quality, the duration limit is in seconds (5) and the size limit
		// in bytes (1024*1024 = 1,048,576).
		intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);  
		intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 5);
		intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024*1024);   
		activity.startActivityForResult(intent, REQUEST_VIDEO); 
	}
	
	/**
	 * Every image branch ends in handleBitmap, which saves the bitmap over outputFile and calls
	 * back; the branches differ in where the bitmap comes from and whether it is rotated or
	 * cropped first.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		switch(requestCode){
			case REQUEST_PICK:
				logDebug("---------选择本地相册---------");
				// The content Uri is decoded with downsampling, while the EXIF rotation needs a
				// file path resolved through MediaStore; when no path resolves, the rotation is
				// taken as 0.
				Bitmap bitmap = loadBitmap(activity, data.getData(), outputSize);
				Uri imageUri = getImageUri(activity, data);
				int exifRotation = imageUri == null ? 0 : getExifRotation(imageUri.getPath());
				if(exifRotation != 0 && bitmap != null){
					Bitmap rotateBitmap = rotateBitmap(bitmap, exifRotation);
					handleBitmap(rotateBitmap);
					// rotateBitmap hands back its input if rotating fails, so both names can point
					// to one bitmap, and the isRecycled checks keep it from being recycled twice.
					// Recycling follows handleBitmap, which has already written the JPEG.
					if(!rotateBitmap.isRecycled()) rotateBitmap.recycle();
					if(!bitmap.isRecycled()) bitmap.recycle();
				} else {
					handleBitmap(bitmap);
					if(bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
				}
				break;
				
			case REQUEST_CROP:
				// 也会进行 压缩
				logDebug("---------选择本地相册[裁剪]---------");
				// The picker wrote the crop to outputFile; it is decoded with downsampling and
				// saved back over the same file.
				Bitmap pickedBitmap = decodeSampledFile(outputFile.getAbsolutePath());
				handleBitmap(pickedBitmap);
				if(pickedBitmap != null && !pickedBitmap.isRecycled()) pickedBitmap.recycle();
				break;
				
			case REQUEST_CAPTURE:
				logDebug("----------照相机1111---------");
				Bundle extras = data.getExtras();
				try{
					// A missing bundle, or a missing bitmap when crop is on, throws inside this
					// try and is only logged, with no callback.
					Bitmap bmp = (Bitmap) extras.get("data");
			        if (crop) {
			            int bw, bh; // width, height
			            int left = 0, top = 0;
			            bw = bmp.getWidth();
			            bh = bmp.getHeight();
			            // Centre square: for 320 x 240, left = (320 - 240) / 2 = 40 and the 240 x
			            // 240 square starts at x = 40; a square input is copied whole.
			            if (bw > bh) {
			                left = (bw-bh)/2;
			                bw = bh;
			            } else if (bw < bh) {
			                top = (bh-bw)/2;
			                bh = bw;
			            }
			            bmp = cropBitmap(bmp, left, top, bw, bh);
			        }
					handleBitmap(bmp);
				}catch(Exception ex){
					logError("" + ex);
				}
				break;
				
			case REQUEST_CAPTURE_FILE:
				logDebug("----------照相机2222---------");
				try {
					// The camera wrote the full image to outputFile; it is decoded with
					// downsampling, rotated by that file's EXIF tag and saved back over it.
					Bitmap file2Bitmap = decodeSampledFile(outputFile.getAbsolutePath());
					int exifRotation2 = getExifRotation(outputFile.getAbsolutePath());
					if(exifRotation2 != 0){
						Bitmap rotateBitmap = rotateBitmap(file2Bitmap, exifRotation2);
						handleBitmap(rotateBitmap);
						if(!rotateBitmap.isRecycled()) rotateBitmap.recycle();
						if(!file2Bitmap.isRecycled()) file2Bitmap.recycle();
					} else {
						handleBitmap(file2Bitmap);
						if(!file2Bitmap.isRecycled()) file2Bitmap.recycle();
					}
				} catch (Exception e) {
					logException(e);
				}
				break;
			case REQUEST_CROP_CAPTURE:
				logDebug("---------照相机裁剪---------");
				// The bitmap comes from the data extra, with cachedBitmap as a fallback; if both
				// are null, handleBitmap only logs.
				croppedBitmap = data.getParcelableExtra("data");
	            // 选择[照相机裁剪]后 croppedBitmap, 有时候没有值，会出现空指针异常
	            if (croppedBitmap == null) {
	                croppedBitmap = cachedBitmap;
	            }
				handleBitmap(croppedBitmap);
				break;
			case REQUEST_VIDEO:
				logDebug("----------录像---------");
				FileInputStream fd = null;
				FileOutputStream fw = null;
				try{
				// This copies the recorded video from the returned Uri into outputFile in 1 KB
				// chunks. On an IOException the callback gets the exception text instead of a path.
				fd= activity.getContentResolver().openAssetFileDescriptor(data.getData(), "r").createInputStream();
				fw=new FileOutputStream(outputFile);
				byte bt[]=new byte[1024];
				int len=1;
				while((len=fd.read(bt))>0){
					fw.write(bt, 0, len);
				}
				fd.close();
				fw.close();
				}catch(IOException e){
					e.printStackTrace();
					if(callback != null) callback.onResult(e.toString(), e.toString());
					// The break still runs the finally block, so both streams are closed and the
					// success callback below is skipped.
					break;
				}finally{
					if(fd != null) try { fd.close(); } catch (IOException e) {}
					if(fw != null) try { fw.close(); } catch (IOException e) {}
				}
				if(callback != null)
					callback.onResult(outputFile.getAbsolutePath(), callbackTag);
				else
					logError(outputFile.getAbsolutePath());
				break;
			// Any other request code: reuse outputFile if a file exists there, otherwise decode
			// the Uri in the result data.
			default:
				logDebug("---------[other]---------");
		    	if(new File(outputFile.getAbsolutePath()).exists()){
		    		Bitmap otherBitmap = decodeSampledFile(outputFile.getAbsolutePath());
					handleBitmap(otherBitmap);
				}
		    	else{
		    		Bitmap otherBitmap = loadBitmap(activity, data.getData(), outputSize);
					handleBitmap(otherBitmap);
		    	}
				break;
		}
	}
	
	/**
	 * Try to return a file Uri for the image given by the Intent
	 *
	 * @param context
	 * @param data the result Intent
	 * @return the file Uri or null
	 */
	public static Uri getImageUri(Context context, Intent data) {
	  // Looks up the MediaStore DATA column for the returned Uri; null data, a null Uri, a null
	  // path or any query failure gives null, and query failures are logged.
	  Uri uri = null;
	  if (data != null) {
	    Uri contentUri = data.getData();
	    if (contentUri != null) {
	      String[] proj = { MediaStore.Images.Media.DATA };
	      Cursor cursor = null;
	      try {
	        cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
	        cursor.moveToFirst();
	        String path = cursor.getString(cursor.getColumnIndex(proj[0]));
	        uri = path == null ? null : Uri.fromFile(new File(path));
	      } catch (Exception e) {
	      	Logger.logException(e);
	      } finally {
	      	if (cursor != null) cursor.close();
	      }
	    }
	  }
	  return uri;
	}

	/**
	 * Wraps decodeBitmapFromUri so that failures outside its own try, such as a null context, also
	 * yield null instead of throwing.
	 */
	public static Bitmap loadBitmap(Context context, Uri uri, int outputSize) {
		Bitmap d = null;
		try {
			d = decodeBitmapFromUri(context, uri, outputSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return d;
	}
	
	public static Bitmap decodeBitmapFromUri(Context context, Uri uri, int outputSize) {
		Bitmap d = null;
		ContentResolver cr = context.getContentResolver();
		InputStream is = null;
		try {
			is = cr.openInputStream(uri);
			// The whole stream is read into memory first because decodeSampledBytes decodes the
			// same data twice, once for bounds and once for pixels.
			d = decodeSampledBytes(readStreamBytes(is), outputSize);
		} catch (Exception e) {
			Logger.logException(e);
		} finally {
			if (is != null)
				try {
					is.close();
				} catch (Exception e) {}
		}
        return d;
    }

	/**
	 * Try to return the Exif rotation by the specific image file<br/>
	 * You should call it after {@link #getImageUri(Context, Intent)}
	 * @param path
	 * @return the rotation angle, the values may be: 0, 90, 180, 270
	 */
	public static int getExifRotation(String path) {
		int rotation = 0;
		try {
	        ExifInterface exif = new ExifInterface(path);
	        // Only the three plain rotations map to angles; every other orientation value,
	        // including mirrored ones, or a missing tag gives 0.
	        int exifRotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
	        if     (exifRotation == ExifInterface.ORIENTATION_ROTATE_90) rotation =  90;
	        else if(exifRotation == ExifInterface.ORIENTATION_ROTATE_180)rotation = 180;
	        else if(exifRotation == ExifInterface.ORIENTATION_ROTATE_270)rotation = 270;
	    } catch (IOException e) {
	    	Logger.logException(e);
	    }
		return rotation;
	}

	/**
	 * 旋转图片角度<br/>
	 * 你可以通过{@linkplain #getExifRotation(String)}取得角度。
	 * @param bitmap
	 * @param rotation
	 * @return 处理后的图片
	 */
	public static Bitmap rotateBitmap(Bitmap bitmap, int rotation) {
		if (bitmap == null) return null;
		if (rotation != 0) {
			try {
			    Matrix matrix = new Matrix();
			    matrix.postScale(1f, 1f);
			    matrix.postRotate(rotation);
				// For 90 or 270 degrees the result has width and height swapped. The input is left
				// for the caller to recycle, and on failure the input itself is returned.
				Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
				return rotatedBitmap;
			} catch (Exception e) {
		    	Logger.logException(e);
			}
		}
		return bitmap;
	}

    /**
     * Reads to end of stream in 1 KB chunks and closes the given stream itself; an empty stream
     * yields a zero-length array.
     */
    public static byte[] readStreamBytes(InputStream is) throws Exception {
        byte[] bytes;
        //定义一个输出流存储接收到的数据  
        ByteArrayOutputStream baos = new ByteArrayOutputStream();  
        //定义一个缓存数据  
        byte[] buff = new byte[1024];
        int len = 0;  
        while (true) {
        	len = is.read(buff);
        	if(len != -1){
        		baos.write(buff, 0, len);
        	} else {
        		break;
        	}
        }
        baos.close();
        is.close();
        bytes = baos.toByteArray();
    	return bytes;
    }
    
    public static Bitmap decodeSampledBytes(byte[] bytes, int outputSize){
    	// First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options(); 
        options.inJustDecodeBounds = true; 
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options); 

        // Calculate inSampleSize 
        options.inSampleSize = calculateInSampleSize(options, outputSize, outputSize); 

        // Decode bitmap with inSampleSize set 
        options.inJustDecodeBounds = false; 
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options); 
    }
	
	/**
	 * Load large image from file
	 * @param path
	 * @return the sampled bitmap
	 */
	public static Bitmap decodeSampledFile(String path) {
		// First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options(); 
        // Same two-pass scheme as decodeSampledBytes, but from a path and always sized to the
        // static outputSize; an unreadable file ends in a null bitmap.
        options.inJustDecodeBounds = true; 
        BitmapFactory.decodeFile(path, options); 

        // Calculate inSampleSize 
        options.inSampleSize = calculateInSampleSize(options, outputSize, outputSize); 

        // Decode bitmap with inSampleSize set 
        options.inJustDecodeBounds = false; 
        return BitmapFactory.decodeFile(path, options);
	}
    
    /**
     * Rounds each dimension's ratio to the request and takes the larger. For example, a 3000 x
     * 2000 image against 480 x 480 gives round(6.25) = 6 and round(4.17) = 4, so 6. Images within
     * the request in both dimensions, or whose bounds pass failed, get 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) { 
        // Raw height and width of image 
        final int height = options.outHeight; 
        final int width = options.outWidth; 
        int h, w;
        int inSampleSize = 1; 

        if (height > reqHeight || width > reqWidth) { 
            // Calculate ratios of height and width to requested height and width 
            h = Math.round((float) height / (float) reqHeight); 
            w = Math.round((float) width / (float) reqWidth); 

            // Choose the largest ratio as inSampleSize value 
            inSampleSize = h>=w?h:w; 
        } 

        return inSampleSize; 
    }
	
	public static Bitmap cropBitmap(Bitmap originalBitmap, int left, int top, int bw, int bh){
    	int[] mPixels;
        Bitmap resizedBitmap;
        int dstWidth, dstHeight;
        dstWidth = bw;
        dstHeight = bh;

        // INT 按矩阵取出
        mPixels = new int[dstWidth * dstHeight];
        // Reads the bw x bh rectangle at (left, top) into an int array with stride bw, so memory
        // is bw * bh ints, e.g. 57,600 for a 240 x 240 square; the rectangle must lie inside the
        // source.
        originalBitmap.getPixels(mPixels, 0, dstWidth, left, top, dstWidth, dstHeight);
        if(originalBitmap.isRecycled())originalBitmap.recycle();
        resizedBitmap = Bitmap.createBitmap(mPixels, dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
        return resizedBitmap;
    }
	
	/**
	 * 保存图片
	 * @param croppedImage
	 * @param path
	 */
	public void saveBitmap(Bitmap croppedImage, String path) throws IOException {
		// A null bitmap returns without writing. Otherwise the file is created or truncated and
		// written as JPEG at quality 100, and IO failures propagate to handleBitmap.
		if (croppedImage == null) return;
		File newFile = new File(path);
		FileOutputStream fout = null;
		try {
			newFile.createNewFile();
			fout = new FileOutputStream(newFile);
			croppedImage.compress(Bitmap.CompressFormat.JPEG, 100, fout);
		} finally{
			if(fout != null){
				try {
					fout.flush();
					fout.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	private Bitmap croppedBitmap;
	private Bitmap cachedBitmap;
	/**
	 * Single exit for image results: a null bitmap is only logged, a saved one reports
	 * outputFile's path with callbackTag, and a save failure reports the exception text in both
	 * arguments.
	 */
	private void handleBitmap(Bitmap bitmap){
		if(bitmap != null){
			try {
				this.saveBitmap(bitmap, this.outputFile.getAbsolutePath());
				logDebug("___2.Sucess save image to:" + outputFile.getAbsolutePath());
				if(callback != null) {
					callback.onResult(outputFile.getAbsolutePath(), callbackTag);
				}
			} catch (Exception e) {
				logError(e.toString());
				if(callback != null) callback.onResult(e.toString(), e.toString());
			}
		}else logError("take pho bitmap is null!");
	}
	
	private void logDebug(String content){
		Logger.logDebug(content);
	}
	
	private void logError(String content){
		Logger.logError(content);
	}

	private static void logException(Exception e){
		Logger.logException(e);
	}

}
