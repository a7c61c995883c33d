package com.ss.android.gallery.base.view.gif;

/**
 * Told on the UI thread whether a FileOnlyGifView could parse its file.
 */
public interface FrameListener {

    /**
     * Runs on the UI thread, so it may touch views directly.
     */
    public void onGifStateChanged(boolean success);

}
