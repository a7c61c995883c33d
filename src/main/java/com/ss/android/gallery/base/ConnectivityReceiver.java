/*
 * Forwards each connectivity-change broadcast to the download service along with the currently
 * active network info, and ignores other broadcast actions.
 */
package com.ss.android.gallery.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * Passes connectivity changes to the download service, which resumes or holds its queue.
 */
class ConnectivityReceiver extends BroadcastReceiver {
    private final DownloadService service;

    ConnectivityReceiver(DownloadService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the constant means a null action does not throw.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            // When no network is active, getActiveNetworkInfo returns null, and that null is
            // passed on unchanged.
            service.onNetworkChanged(manager.getActiveNetworkInfo());
        }
    }
}
