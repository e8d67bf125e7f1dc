package com.torvero.yst.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Static helpers for image files and bitmaps: saving as JPEG, decoding with downsampling, reading
 * EXIF rotation, rotating, scaling, cropping and simple file checks. The sampled decoders read the
 * image bounds first, then let calculateInSampleSize pick a power-of-none divisor so that neither
 * side is much larger than the requested maximum.
 */
public class ImageUtils {
	/**
	 * 存储Bitmap到文件
	 * @param filePath 文件全路径
	 * @param b 要存储的图片
	 */
	public static void saveBitmap(String filePath,Bitmap b)
			throws IOException {
		// A null bitmap writes nothing and creates no file; the stream is closed in finally even
		// if compress throws.
		if (b != null) {
			File bitFile = new File(filePath);
			bitFile.createNewFile();
			FileOutputStream fOut = new FileOutputStream(bitFile);
			try {
				// JPEG at quality 100 drops any alpha channel.
				b.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
				fOut.flush();
			} finally {
				fOut.close();
			}
		}
	}

	public static Bitmap loadBitmap(String filePath) {
		// Fixed upper bound of 500 pixels per side.
		return loadBitmapSampled(filePath,500);
	}
	
	/**
	 * 加载缩放后的图片
	 * @param maxSideSize 最大边长
	 */
	public static Bitmap loadBitmapSampled(String imgPath,int maxSideSize){
		return decodeSampledFile(imgPath,maxSideSize);
	}
	
	/**
	 * 从文件加载缩放后的图片，采用BitmapFactory.Options的inSampleSize属性
	 * @param maxSideSize 最大边长
	 */
	public static Bitmap decodeSampledFile(String filePath, int maxSideSize) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// The first decode only fills outWidth and outHeight without allocating pixels; the second
		// decode uses the computed sample size.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile( filePath, options);
		options.inSampleSize = calculateInSampleSize(options, maxSideSize, maxSideSize);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(filePath, options);
	}
	
	public static Bitmap decodeSampledStream(InputStream in, int maxSideSize) {
		try {
			return decodeSampledBytes(readStreamBytes(in), maxSideSize);
		} catch (Exception e) {
			Logger.logException(e);
			return null;
		}
	}
	/**
	 * Reads the whole stream into memory in 1024-byte chunks; the input stream is closed only when
	 * reading finishes without an exception.
	 */
	public static byte[] readStreamBytes(InputStream in) throws Exception{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = -1;
		while ((len = in.read(buffer)) != -1) {
			baos.write(buffer, 0, len);
		}
		baos.close();
		in.close();
		return baos.toByteArray();
	}
	
	public static Bitmap decodeSampledBytes( byte[] data, int maxSideSize) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		options.inSampleSize = calculateInSampleSize(options, maxSideSize, maxSideSize);
		options.inJustDecodeBounds = false;
		Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length, options);
		if(bmp == null){
			Logger.logError("ImageFileUtils.getCompressByteArray error!!!!!!!" +
					"inSampleSize="+options.inSampleSize+",imgSize="+maxSideSize);
		}
		return bmp;
	}
	
	/**
	 * @param resId 资源ID
	 */
	public static Bitmap decodeRawResource(Context ctx, int resId){
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha; no downsampling is applied
		// here.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		
		InputStream is = ctx.getResources().openRawResource(resId);
		try {
			Bitmap bm = BitmapFactory.decodeStream(is,null,options);
			return bm;
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				Logger.logException(e);
			}
		}
	}
	
	/**
	 * 计算缩放比例<br>
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// Both sides come from a bounds-only decode; when that decode failed they are not positive
		// and the result stays 1.
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {

			// Calculate ratios of height and width to requested height and
			// width
			final int heightRatio = Math.round((float) height / reqHeight);
			// Rounding keeps mild oversize unscaled: 700 / 500 = 1.4 rounds to 1.
			final int widthRatio = Math.round((float) width / reqWidth);

			// Choose the larger ratio as inSampleSize value.
			inSampleSize = heightRatio < widthRatio ? widthRatio : heightRatio;
		}
		
		return inSampleSize;
	}

	/** 
	* 把图片旋转90°
	* @return 返回旋转后的图片 
	*/  
	public static Bitmap rotateBitmap(Bitmap b,int ll) throws Exception{ 
		// Always rotates by 90 degrees regardless of the second argument; the source bitmap is
		// left untouched and a new bitmap is returned.
		if( b == null) return null;
		Matrix m = new Matrix();
		m.postScale((float)1, (float)1); 
		m.postRotate(90); 
		Bitmap bm2 = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);  

		return bm2; 
	} 
	
	/**
	 * 读取文件旋转角度<br>
	 */
	public static int readExifRotation( String imgPath ) {
		int rotationInDegrees = 0;
		try {
			ExifInterface exif = new ExifInterface(imgPath);
			// Only the three plain rotation tags map to degrees; normal, mirrored and missing
			// orientations, as well as read errors, give 0.
			int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			if (rotation == ExifInterface.ORIENTATION_ROTATE_90) {
				rotationInDegrees = 90;
			} else if (rotation == ExifInterface.ORIENTATION_ROTATE_180) {
				rotationInDegrees = 180;
			} else if (rotation == ExifInterface.ORIENTATION_ROTATE_270) {
				rotationInDegrees = 270;
			}
		} catch (IOException e) {
			Logger.logException(e);
		}
		return rotationInDegrees;
	}

	/** 
	* 把图片缩放到指定的宽高
	* @param sumw 目标宽度 
	* @param sumh 目标高度 
	* @return 缩放后的图片 
	*/  
	public static Bitmap scaleBitmap(Bitmap b, int sumw, int sumh){
		int width = b.getWidth();  
        int height = b.getHeight();  
		//计算缩放比例
		float scaleWidth = ((float) sumw) / width;  
        float scaleHeight = ((float) sumh) / height;  
		//取得想要缩放的matrix参数
		Matrix matrix = new Matrix();  
        matrix.postScale(scaleWidth, scaleHeight); 
		//得到新的图片
		b = Bitmap.createBitmap(b, 0, 0, width, height, matrix,
				true);
		
		return b;
	}
	
	public static Bitmap cropBitmap(Bitmap b, int x, int y, int w, int h){
		// The rectangle (x, y, w, h) must lie inside b; the copy is returned as a new ARGB_8888
		// bitmap.
		int[] data = new int[w * h];
		b.getPixels(data, 0, w, x, y, w, h);
		if (b.isRecycled())
			b.recycle();
		return Bitmap.createBitmap(data, w, h, Bitmap.Config.ARGB_8888);
	}
	
	public static boolean fileExists(String filePath) {
		File imgFile = new File(filePath);
		// A directory at the path gives false.
		return imgFile.exists() && imgFile.isFile();
	}

	public static long getFileSize(String filePath) {
		// File.length() returns 0 for a path that does not exist.
		return new File(filePath).length();
	}
	
	public static String resolveResource(Context ctx,String rs){
		return FileUtils.buildCachePath(ctx,rs);
	}
	
	private static void logError(String msg){
		Logger.logDebug(msg);
	}
}
