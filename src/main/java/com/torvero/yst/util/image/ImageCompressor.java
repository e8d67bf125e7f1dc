package com.torvero.yst.util.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.torvero.yst.util.ImagePicker;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Gets a picture through ImagePicker (gallery or camera) and writes it, scaled to maxWidth, as a JPEG of the set
 * quality into the given file. The host forwards onActivityResult.
 */
public class ImageCompressor implements ImagePicker.ImageCallback {

	/** Told when a picture is written: from the camera (onImageCaptured) or the gallery (onImageSaved). */
	public interface FileSelectListener {
		void onImageCaptured(File file, String label);

		void onImageSaved(File file, String label);

		void onImageError(String reason);
	}

	private static final String TAG_GALLERY = "gallery";
	private static final String TAG_CAMERA = "camera";

	public int maxWidth = 800;
	private int quality = 90;
	private final ImagePicker picker;
	private final FileSelectListener listener;
	private File target;

	public ImageCompressor(Activity activity, FileSelectListener listener) {
		this.listener = listener;
		this.picker = new ImagePicker(activity, this);
	}

	public void setQuality(int quality) {
		this.quality = quality;
	}

	/** Picks a picture from the gallery. */
	public void compress(File file) {
		target = file;
		picker.startPick(TAG_GALLERY, file);
	}

	/** Takes a picture with the camera. */
	public void compressOriginal(File file) {
		target = file;
		picker.startCapture(TAG_CAMERA, file);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		picker.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onResult(String imagePath, String callbackTag) {
		try {
			Bitmap bitmap = ImagePicker.decodeSampledFile(imagePath);
			if (bitmap == null) {
				listener.onImageError("图片读取失败");
				return;
			}
			if (bitmap.getWidth() > maxWidth) {
				bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, bitmap.getHeight() * maxWidth / bitmap.getWidth(), true);
			}
			FileOutputStream out = new FileOutputStream(target);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
			} finally {
				out.close();
			}
			if (TAG_CAMERA.equals(callbackTag)) {
				listener.onImageCaptured(target, callbackTag);
			} else {
				listener.onImageSaved(target, callbackTag);
			}
		} catch (Exception e) {
			listener.onImageError("" + e);
		}
	}
}
