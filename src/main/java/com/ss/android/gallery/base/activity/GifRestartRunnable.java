/*
 * Runnable that resumes the gif in the listener's holder; GifStateListener posts it only for the
 * page that is currently shown.
 */
package com.ss.android.gallery.base.activity;

class GifRestartRunnable implements Runnable {
    final GifStateListener listener;

    GifRestartRunnable(GifStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.holder.gifView.resume();
    }
}
