/*
 * Gives back the store that serves a given cache type number.
 */
package com.baidu.adp.lib.cache;

public interface CacheFactory {
	public abstract CacheStore getCache(int cacheType);
}
