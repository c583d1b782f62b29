/*
 * Keeps decoded bitmaps in a static, thread-safe map whose values are soft references, so the
 * garbage collector may reclaim them under memory pressure.
 */
package com.fenrenix.golf.ui.util;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BitmapCache {
	private static final Map cache = new ConcurrentHashMap();
	
	public static Bitmap getBitmap(Object key) {
		Bitmap bitmap = null;
		
		// Returns null both when no entry exists and when the referenced bitmap has already been
		// collected; a null key throws from ConcurrentHashMap.
		SoftReference ref = (SoftReference)cache.get(key);
		if (ref != null) {
			bitmap = (Bitmap)ref.get();
		}
		
		return bitmap;
	}
	
	public static void putBitmap(String key, Bitmap bitmap) {
		cache.put(key, new SoftReference(bitmap));
	}
}
