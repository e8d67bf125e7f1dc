/*
 * Process-wide cache of drawables keyed by string, created lazily with double-checked locking on
 * the volatile instance. Its byte budget is an eighth of the maximum heap, with each entry
 * measured by DrawableLruCache.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import android.graphics.drawable.Drawable;
import android.support.v4.util.LruCache;

public class DrawableCache {
	private static volatile DrawableCache instance;
	LruCache<String, Drawable> cache;
	
	private DrawableCache() {
		initCache();
	}
	
	public static DrawableCache getInstance() {
		if(instance == null)
			synchronized (DrawableCache.class) {  
	            if (instance == null) {  
	            	instance = new DrawableCache();  
	            }  
	        } 
		return instance;
	}
	
	private void initCache() {
        int memClass = (int)Runtime.getRuntime().maxMemory();  
        // Example: a 256 MB maximum heap gives a 32 MB cache; maxMemory is cast to int first.
        int cacheSize = memClass / 8;  
        cache = new DrawableLruCache(this, cacheSize);  
	}
	
	/**
	 * LruCache rejects a null key or value with a NullPointerException.
	 */
	public void put(String key, Drawable bitmap) {
		cache.put(key, bitmap);
	}
	
	public Drawable get(String key) {
		return cache.get(key);
	}
	
	public boolean contains(String key) {
		// Checking goes through get, so it also marks the entry as recently used.
		Drawable drawable = get(key);
		if(drawable != null)
			return true;
		else
			return false;
	}
}
