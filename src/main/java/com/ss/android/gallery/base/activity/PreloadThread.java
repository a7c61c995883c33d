/*
 * Background thread that clears the image cache and then sends message 4 to the settings
 * fragment's handler, which receives it on the handler's own thread.
 */
package com.ss.android.gallery.base.activity;

import com.ss.android.gallery.base.ImageCache;

class PreloadThread extends Thread {
    final SettingFragment fragment;

    PreloadThread(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        long current = System.currentTimeMillis();
        ImageCache cache = new ImageCache(fragment.getActivity());
        cache.clear();
        // After a fast clear it sleeps a full 500 ms rather than the remainder; a 120 ms clear
        // therefore takes about 620 ms in total.
        long interval = System.currentTimeMillis() - current;
        // keep the operation visible for at least 500 ms
        if (interval < 500) {
            try {
                sleep(500);
            } catch (InterruptedException e) {
            }
        }
        fragment.handler.sendEmptyMessage(4);
    }

}
