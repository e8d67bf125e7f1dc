package com.torvero.yst.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Bitmap transforms for loaded images. Each returns a new bitmap; the caller recycles the input.
 */
public class BitmapProcessor {

	private static final int MAX_SIDE = 800;
	private static final BitmapProcessor instance = new BitmapProcessor();

	public static BitmapProcessor getInstance() {
		return instance;
	}

	/** Copies the bitmap with its corners rounded by the given radius in pixels. */
	public Bitmap toRoundCorner(Bitmap bitmap, int radius) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	/** Scales the bitmap down so that its longer side is at most 800 pixels. */
	public Bitmap compressBitmap(Bitmap bitmap) {
		int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
		float scale = longer > MAX_SIDE ? (float) MAX_SIDE / longer : 1f;
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
				Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
	}

	public Drawable toDrawable(Bitmap bitmap) {
		return new BitmapDrawable(bitmap);
	}
}
