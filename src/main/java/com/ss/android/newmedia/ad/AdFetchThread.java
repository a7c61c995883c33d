package com.ss.android.newmedia.ad;

/**
 * Runs one ad fetch off the main thread.
 */
class AdFetchThread extends Thread {
    final AdManager manager;

    AdFetchThread(AdManager manager, String name) {
        super(name);
        this.manager = manager;
    }

    @Override
    public void run() {
        // This runs off the main thread, so fetchAds must not touch views.
        manager.fetchAds();
    }
}
