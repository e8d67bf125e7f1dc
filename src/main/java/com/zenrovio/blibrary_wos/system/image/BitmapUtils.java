/*
 * Scales a bitmap by separate x and y factors through a filtered Matrix; for example, factors 0.5
 * and 0.5 turn a 200x100 bitmap into about 100x50.
 */
package com.zenrovio.blibrary_wos.system.image;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bitmap scaling.
 */
public class BitmapUtils {

    public static Bitmap scale(Bitmap bitmap, float scaleX, float scaleY) {
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
