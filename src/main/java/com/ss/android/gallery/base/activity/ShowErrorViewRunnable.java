/*
 * Runnable that GifStateListener posts when a gif fails to load; it hides the holder's loading and
 * content views and shows its error view.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

class ShowErrorViewRunnable implements Runnable {
    final GifStateListener listener;

    ShowErrorViewRunnable(GifStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.holder.loadingView.setVisibility(View.GONE);
        listener.holder.errorView.setVisibility(View.VISIBLE);
        listener.holder.contentView.setVisibility(View.GONE);
    }
}
