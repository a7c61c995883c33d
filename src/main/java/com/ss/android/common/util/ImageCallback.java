package com.ss.android.common.util;

/**
 * Download progress, from {@link NetworkUtils#downloadFile}.
 */
public interface ImageCallback {

    /**
     * @param percent 0..100
     * @param name the tag the download was started with (its finish name)
     */
    void onProgress(int percent, Object name);
}
