/*
 * Sends a GET to the given URL on a background thread, discards the reply body and logs any
 * failure as a warning.
 */
package com.ss.android.sdk.app;

import com.ss.android.common.util.Logger;
import com.ss.android.common.util.NetworkUtils;

class AppShareThread extends Thread {
    final SpipeData controller;
    final String url;

    AppShareThread(SpipeData controller, String url) {
        this.controller = controller;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            NetworkUtils.executeGet(8192, this.url);
        } catch (Throwable exception) {
            Logger.warn("snssdk", "app_share exception:" + exception);
        }
    }
}
