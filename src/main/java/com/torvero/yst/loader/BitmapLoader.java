package com.torvero.yst.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.torvero.yst.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Loads a picture scaled to fit a size and saves it as a JPEG (BitmapLoadTask runs this off the main thread).
 */
public class BitmapLoader {

	/** Told when a load starts, and when it saved the picture (with a text) or failed. */
	public interface LoadListener {
		void onStart();

		void onSuccess(String text);

		void onFailure();
	}

	/** The picture at uri, sampled down so that it is not much larger than width x height; null if unreadable. */
	public static Bitmap decodeBitmap(Context context, Uri uri, int width, int height) throws Exception {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		InputStream in = context.getContentResolver().openInputStream(uri);
		BitmapFactory.decodeStream(in, null, options);
		in.close();
		int sample = 1;
		while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		in = context.getContentResolver().openInputStream(uri);
		Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
		in.close();
		return bitmap;
	}

	/** Writes bitmap to targetPath as a JPEG; an existing file is kept unless overwrite. */
	public static void saveBitmap(String sourcePath, String targetPath, int quality, Bitmap bitmap, boolean overwrite)
			throws Exception {
		File target = new File(targetPath);
		if (target.exists() && !overwrite) {
			return;
		}
		FileOutputStream out = new FileOutputStream(target);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		} finally {
			out.close();
		}
	}

	public static void logException(Exception e) {
		Logger.logException(e);
	}
}
