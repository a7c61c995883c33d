/*
 * Runnable that stops the gif view by calling pause, the same call GifPauseRunnable makes; run
 * does not read the adapter.
 */
package com.ss.android.gallery.base.activity;

import com.ss.android.gallery.base.view.gif.FileOnlyGifView;

class GifStopRunnable implements Runnable {
    final ExhibitionAdapter adapter;
    final FileOnlyGifView gifView;

    GifStopRunnable(ExhibitionAdapter adapter, FileOnlyGifView gifView) {
        this.adapter = adapter;
        this.gifView = gifView;
    }

    @Override
    public void run() {
        gifView.pause();
    }
}
