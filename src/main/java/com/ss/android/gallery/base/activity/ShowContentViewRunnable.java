/*
 * Runnable that GifStateListener posts after a gif loads; it hides the holder's loading and error
 * views and shows its content view.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

class ShowContentViewRunnable implements Runnable {
    final GifStateListener listener;

    ShowContentViewRunnable(GifStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.holder.loadingView.setVisibility(View.GONE);
        listener.holder.errorView.setVisibility(View.GONE);
        listener.holder.contentView.setVisibility(View.VISIBLE);
    }
}
