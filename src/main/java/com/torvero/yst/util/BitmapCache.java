/*
 * Memory cache of bitmaps keyed by URL whose capacity is counted in bytes, because each entry's
 * size is its row bytes times its height.
 */
package com.torvero.yst.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BitmapCache extends LruCache<String, Bitmap> {
    final ImageLoader imageLoader;

    BitmapCache(ImageLoader imageLoader, int maxSize) {
        super(maxSize);
        this.imageLoader = imageLoader;
    }

    @Override
    protected int sizeOf(String url, Bitmap b) {
        return bitmapSize(url, b);
    }

    protected int bitmapSize(String url, Bitmap b) {
        return b.getRowBytes() * b.getHeight();
    }
}
