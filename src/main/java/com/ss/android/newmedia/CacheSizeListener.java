package com.ss.android.newmedia;

/**
 * Told on the main thread when the size of the image cache has been computed.
 */
public interface CacheSizeListener {
    /**
     * Called on the main thread, so it may update views directly.
     */
    void onCacheSizeChanged(int what, long size);
}
