/*
 * LruCache of drawables sized in bytes, counting each entry as its bitmap's row bytes times its
 * height to match the byte budget set by DrawableCache.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.util.LruCache;

class DrawableLruCache extends LruCache<String, Drawable> {
	final DrawableCache owner;
	
	DrawableLruCache(DrawableCache owner, int cap)
	{
		super(cap);
		
		this.owner = owner;
	}
	@Override  
    protected int sizeOf(String key, Drawable drawable) {  
        return sizeOfBitmap(key, drawable);//returns the size of the entry for key and value in user-defined unit.  
    }  
       
    protected int sizeOfBitmap(String key, Drawable drawable){  
        // Only BitmapDrawable values can be stored; any other drawable makes this cast throw when
        // the entry is sized.
        BitmapDrawable d = (BitmapDrawable)drawable;  
        Bitmap bitmap = d.getBitmap();  
        // Example: a 100 by 50 bitmap at 4 bytes per pixel has 400 row bytes and counts as 20000.
        int length = bitmap.getRowBytes()*bitmap.getHeight(); // in bytes  
        return length;
    }  
}
