package com.ss.android.gallery.base.activity;

/**
 * Posted with a delay to hide the fragment's hint bar.
 */
class HideHintRunnable implements Runnable {
    final FavoriteFragment that;

    HideHintRunnable(FavoriteFragment favoritefragment) {
        that = favoritefragment;
    }

    @Override
    public void run() {
        that.hideHint();
    }
}
