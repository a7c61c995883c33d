package com.ss.android.gallery.base.activity;

import com.ss.android.gallery.base.view.gif.FrameListener;

/**
 * Receives the gif load result for one page and updates that page's views.
 */
class GifStateListener implements FrameListener {

    final ExhibitionAdapter adapter;
    ItemViewHolder holder;

    GifStateListener(ExhibitionAdapter adapter, ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * The callback may come off the main thread, so every view change is posted to the gif view.
     */
    @Override
    public void onGifStateChanged(boolean success) {
        // false means the load failed, so the error view is shown.
        if (!success) {
            holder.gifView.post(new ShowErrorViewRunnable(this));
        } else {
            holder.gifView.post(new ShowContentViewRunnable(this));
            // only the page currently shown starts playing
            if (holder.position == adapter.activity.currentIndex) {
                // Posted after the show-content runnable, so the content is visible before
                // playback begins.
                holder.gifView.post(new GifRestartRunnable(this));
            }
        }
    }
}
