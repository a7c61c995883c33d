/*
 * Stops download work for the activity. It stops DownloadService, clears its keep-running flag and
 * current download, and cancels both download notifications when a notification manager exists. It
 * then runs the superclass stop logic last.
 */
package com.ss.android.gallery.base;

import android.app.Activity;
import android.content.Intent;

import com.ss.android.newmedia.ActivityController;

public class DownloadController extends ActivityController {

    public DownloadController(Activity activity) {
        super(activity);
    }

    @Override
    protected void stopDownloads() {
        Intent serviceIntent = new Intent(activity, DownloadService.class);
        activity.stopService(serviceIntent);
        DownloadService.setKeepRunning(false);
        DownloadService.stopDownload();
        if (notificationManager != null) {
            notificationManager.cancel(R.id.notify_downloading);
            notificationManager.cancel(R.id.notify_download_done);
        }
        super.stopDownloads();
    }

}
