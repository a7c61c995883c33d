/*
 * Runnable that hides the fragment's notify hint; showHint posts it with a 3000 ms delay.
 */
package com.ss.android.gallery.base.activity;

class HideHintRunnable implements Runnable {
    final FavoriteFragment fragment;

    HideHintRunnable(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.hideHint();
    }
}
