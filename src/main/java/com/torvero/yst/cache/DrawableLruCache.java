/*
 * An LruCache that counts each entry as the byte size of the drawable's bitmap, so DrawableCache's
 * byte budget is spent on pixel memory.
 */
package com.torvero.yst.cache;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.util.LruCache;

class DrawableLruCache extends LruCache<String, Drawable> {

    final DrawableCache owner;

    DrawableLruCache(DrawableCache owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(String key, Drawable drawable) {
        return sizeOfDrawable(key, drawable);
    }

    protected int sizeOfDrawable(String key, Drawable drawable) {
        // Only BitmapDrawable values can be measured; any other Drawable throws ClassCastException
        // when put computes its size.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        int rowBytes = bitmap.getRowBytes();
        int height = bitmap.getHeight();
        // A 48x48 ARGB_8888 bitmap has 192 row bytes, and 192 × 48 gives 9216.
        return rowBytes * height;
    }

}
