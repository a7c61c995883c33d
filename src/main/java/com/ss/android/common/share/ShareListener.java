package com.ss.android.common.share;

/**
 * Told of the steps of a share started from a {@link ShareDialog}: status 1 while the share is
 * being prepared, 2 when that is done, 3 when the share has finished.
 */
public interface ShareListener {
    /**
     * clickTo is passed on as given to reportStatus.
     */
    void onShareStatus(ShareDialog dialog, int clickTo, int status);
}
