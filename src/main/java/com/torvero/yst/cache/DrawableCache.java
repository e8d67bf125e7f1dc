/*
 * Keeps one process-wide LRU cache of Drawables keyed by string, built on the first getInstance
 * call. Its budget is one eighth of the VM's maximum heap in bytes. DrawableLruCache measures each
 * entry in bytes too, so the budget and the entry sizes use the same unit.
 */
package com.torvero.yst.cache;

import android.graphics.drawable.Drawable;
import android.support.v4.util.LruCache;

public class DrawableCache {
    /**
     * Marked volatile so that the double-checked locking in getInstance publishes a fully built
     * cache to other threads.
     */
    private static volatile DrawableCache instance;
    LruCache<String, Drawable> cache;

    private DrawableCache() {
        createCache();
    }

    public static DrawableCache getInstance() {
        if (instance == null) {
            synchronized (DrawableCache.class) {
                if (instance == null)
                    instance = new DrawableCache();
            }

        }
        return instance;
    }

    private void createCache() {
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // For example, a 268435456-byte maximum heap gives a budget of 33554432 bytes.
        int cacheSize = maxMemory / 8;
        cache = new DrawableLruCache(this, cacheSize);
    }

    public void put(String key, Drawable drawable) {
        cache.put(key, drawable);
    }

    public Drawable get(String key) {
        return cache.get(key);
    }

    public boolean contains(String key) {
        // This check is a real get, so it also marks the entry as most recently used.
        return cache.get(key) != null;
    }

}
