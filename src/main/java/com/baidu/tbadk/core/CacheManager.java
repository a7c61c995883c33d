package com.baidu.tbadk.core;

import com.baidu.adp.lib.cache.CacheFactory;
import com.baidu.adp.lib.cache.CacheStore;

import java.io.File;

/**
 * The SDK's image caches: once initialised it is the factory behind ADP's cache front, giving each
 * cache type a memory store of at most maxCount images, and it names the folder that keeps
 * downloaded images.
 */
public class CacheManager implements CacheFactory {
    private static CacheManager instance;
    private int maxCount = 50;
    File downloadDir;

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public void init(int maxCount, File downloadDir) {
        this.maxCount = maxCount;
        this.downloadDir = downloadDir;
        // Registers this object with ADP's cache front. The maxCount set just before applies to
        // every store it creates afterwards.
        com.baidu.adp.lib.cache.CacheManager.setFactory(this);
    }

    @Override
    public CacheStore getCache(int cacheType) {
        // Each call returns a new, empty store; the cache type changes neither its kind nor its
        // bound.
        return new ImageStore(maxCount);
    }
}
