/*
 * Runnable that calls resume on the gif view it was built with; the adapter reference plays no
 * part in run.
 */
package com.ss.android.gallery.base.activity;

import com.ss.android.gallery.base.view.gif.FileOnlyGifView;

class GifResumeRunnable implements Runnable {
    final ExhibitionAdapter adapter;
    final FileOnlyGifView gifView;

    GifResumeRunnable(ExhibitionAdapter adapter, FileOnlyGifView gifView) {
        this.adapter = adapter;
        this.gifView = gifView;
    }

    @Override
    public void run() {
        gifView.resume();
    }
}
