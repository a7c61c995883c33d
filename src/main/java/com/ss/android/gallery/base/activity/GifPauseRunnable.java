/*
 * Runnable that calls pause on the gif view it was built with; the adapter reference plays no part
 * in run.
 */
package com.ss.android.gallery.base.activity;

import com.ss.android.gallery.base.view.gif.FileOnlyGifView;

class GifPauseRunnable implements Runnable {
    final ExhibitionAdapter adapter;
    final FileOnlyGifView gifView;

    GifPauseRunnable(ExhibitionAdapter adapter, FileOnlyGifView gifView) {
        this.adapter = adapter;
        this.gifView = gifView;
    }

    @Override
    public void run() {
        gifView.pause();
    }
}
