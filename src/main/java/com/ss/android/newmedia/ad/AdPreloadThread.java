/*
 * On its own thread, passes each splash ad image URL and then each bind-app image URL to the
 * manager's tryOpenUrl together with the bitmap cache. Either list may be null and is then
 * skipped. The lists are iterated as given, not copied here.
 */
package com.ss.android.newmedia.ad;

import com.ss.android.newmedia.BitmapCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloads the splash and bind-app images into the bitmap cache, so they can show without
 * waiting for the network.
 */
class AdPreloadThread extends Thread {
    final AdManager manager;
    final List<SplashAdInfo> splashInfos;
    final BitmapCache cache;
    final ArrayList<BindAppInfo> bindApps;

    AdPreloadThread(AdManager manager, List<SplashAdInfo> splashInfos, BitmapCache cache,
            ArrayList<BindAppInfo> bindApps) {
        super("AdPreload-Thread");
        this.manager = manager;
        this.splashInfos = splashInfos;
        this.cache = cache;
        this.bindApps = bindApps;
    }

    @Override
    public void run() {
        if (splashInfos != null) {
            for (SplashAdInfo info : splashInfos) {
                // Splash images are requested before any bind-app image.
                manager.tryOpenUrl(cache, info.imageUrl);
            }
        }
        if (bindApps != null) {
            for (BindAppInfo info : bindApps) {
                manager.tryOpenUrl(cache, info.imageUrl);
            }
        }
    }
}
