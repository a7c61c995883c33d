/*
 * Runnable that starts the gif view by calling resume, the same call GifResumeRunnable makes; run
 * does not read the adapter.
 */
package com.ss.android.gallery.base.activity;

import com.ss.android.gallery.base.view.gif.FileOnlyGifView;

class GifStartRunnable implements Runnable {
    final ExhibitionAdapter adapter;
    final FileOnlyGifView gifView;

    GifStartRunnable(ExhibitionAdapter adapter, FileOnlyGifView gifView) {
        this.adapter = adapter;
        this.gifView = gifView;
    }

    @Override
    public void run() {
        gifView.resume();
    }
}
