/*
 * Keeps decoded bitmaps in a bounded in-memory map and records which images were written to
 * storage in an index persisted to image.info in the app cache directory. Both are keyed by the
 * URL's hashCode, so two URLs with equal hashes share one entry. The singleton loads the index
 * when it is first built. put and putIndexEntry add entries and save new bitmaps through
 * ImageUtils, getBitmap and getFileName read them, and clear empties memory and writes the index
 * back to disk.
 */
package com.qihoo360.union.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * 图片的缓存管理类
 * 
 */
public class IconCache {
	private static IconCache instance;
	private final Object lock = new Object();
	private final LinkedHashMap memoryCache = new LinkedHashMap();
	private SoftReference memoryCacheRef;
	private HashMap diskIndex;
	/**
	 * Memory cache limit; the constructor lowers it for small heaps, e.g. a 16,000,000-byte max
	 * heap gives 20 and a 22,000,000-byte heap gives 30.
	 */
	private static int maxSize = 50;

	private IconCache(Context context) {
		memoryCacheRef = new SoftReference(memoryCache);
		diskIndex = new HashMap();
		File cacheDir = context.getCacheDir();
		File infoFile = new File(cacheDir, "image.info");
		// A missing or unreadable index leaves diskIndex empty, so every image is treated as not
		// yet saved.
		if (infoFile.exists()) {
			try {
				ObjectInputStream oin = new ObjectInputStream(
						new FileInputStream(infoFile));
				Object indexObject = oin.readObject();
				oin.close();
				HashMap cacheIndex = (HashMap) indexObject;
				if (cacheIndex != null)
					diskIndex = cacheIndex;
			} catch (IOException e) {
				Log.e("CacheManager", "Error when get icon cache",
						e);
			} catch (ClassNotFoundException e) {
				Log.e("CacheManager", "Error when get icon cache",
						e);
			}
		}
		long maxHeap = Runtime.getRuntime().maxMemory();
		if (maxHeap <= 20000000L)
			maxSize = 20;
		else if (maxHeap <= 24000000L)
			maxSize = 30;
	}

	/**
	 * The Context of the first call builds the instance; later Contexts are ignored here.
	 */
	public static synchronized IconCache getInstance(Context context) {
		if (instance == null)
			instance = new IconCache(context);
		return instance;
	}

	public Bitmap getBitmap(Context context, String url) {
		Bitmap bitmap = null;
		int index = url.hashCode();
		LinkedHashMap cache = (LinkedHashMap) memoryCacheRef.get();
		// A hit whose bitmap has been recycled is reported as a miss.
		if (cache != null && (bitmap = (Bitmap) cache.get(index)) != null
				&& bitmap.isRecycled())
			bitmap = null;
		return bitmap;
	}

	public synchronized void put(Context context, String url, Bitmap bitmap) {
		if (bitmap == null)
			return;
		int hash = url.hashCode();
		LinkedHashMap memoryCache = (LinkedHashMap) memoryCacheRef.get();
		if (memoryCache == null) {
			memoryCache = this.memoryCache;
			memoryCacheRef = new SoftReference(memoryCache);
		}

		if (memoryCache.size() < maxSize) {
			memoryCache.put(hash, bitmap);
		} else {
			Iterator iterator = memoryCache.keySet().iterator();

			if (iterator.hasNext()) {
				Integer removeInteger = (Integer) iterator.next();
				memoryCache.remove(removeInteger);
				memoryCache.put(hash, bitmap);
			}
		}

		if (!diskIndex.containsKey(hash)) {
			// The file name is the decimal hash, e.g. hash -42 gives "-42"; a hash already in the
			// index is not saved again.
			String name = (new StringBuilder(String.valueOf(hash))).toString();
			synchronized (lock) {
				diskIndex.put(hash, name);
			}
			ImageUtils.saveBitmapToSdcard(context, name, bitmap);
		}
	}

	/**
	 * Checks the storage index, not the memory map.
	 */
	public boolean containsKey(String key) {
		return diskIndex.containsKey(key.hashCode());
	}

	public String getFileName(String key) {
		String name = null;
		if ((!TextUtils.isEmpty(key)) && (diskIndex != null)) {
			name = (String) diskIndex.get(key.hashCode());
		}
		return name;
	}

	public void clear(Context context) {
		LinkedHashMap cache = (LinkedHashMap) memoryCacheRef.get();
		if (cache != null)
			try {
				cache.clear();
			} catch (Exception e) {
				Log.e("CacheManager", "clear cache exception", e);
			}
		// Writing the index here is what lets the constructor reload it at the next start.
		if (diskIndex != null)
			synchronized (lock) {
				File cacheDir = context.getCacheDir();
				try {
					File file = new File(cacheDir, "image.info");
					FileOutputStream fout = new FileOutputStream(file);
					ObjectOutputStream oout = new ObjectOutputStream(fout);
					oout.writeObject(diskIndex);
					oout.close();
				} catch (IOException e) {
					Log.e("CacheManager", "Error when save icon cache",
							e);
				}
			}
	}

	public synchronized void putIndexEntry(Context context, String url,
			Bitmap bitmap) {
		if (bitmap == null)
			return;
		int hash = url.hashCode();
		if (!diskIndex.containsKey(hash)) {
			String name = (new StringBuilder(String.valueOf(hash))).toString();
			synchronized (lock) {
				diskIndex.put(hash, name);
			}
			ImageUtils.saveBitmapToSdcard(context, name, bitmap);
		}
	}

	/**
	 * Saves under the hash name without adding the hash to the index.
	 */
	public synchronized void saveBitmap(Context context, String url,
			Bitmap bitmap) {
		if (bitmap == null)
			return;
		int hash = url.hashCode();
		ImageUtils.saveBitmapCache(context, (new StringBuilder(String
				.valueOf(hash))).toString(), bitmap);
	}

}
