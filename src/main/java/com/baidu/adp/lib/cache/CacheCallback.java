package com.baidu.adp.lib.cache;

/**
 * Told by a store when an asynchronous load for uri has finished; resource is null on failure.
 */
public interface CacheCallback {
    /**
     * uri is the key given to the store's put, so one callback can tell several loads apart.
     */
    void onLoaded(Object resource, String uri);
}
