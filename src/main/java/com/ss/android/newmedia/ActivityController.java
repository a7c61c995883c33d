package com.ss.android.newmedia;

import android.app.Activity;

/**
 * The main screen's back-press and background-work controller: on exit it also stops the app's
 * downloads, which subclasses do in stopDownloads.
 */
public class ActivityController extends BackPressHandler {

    public ActivityController(Activity activity) {
        super(activity);
    }

    @Override
    protected void stopBackgroundWork() {
        // Downloads stop before the base class stops the rest of the background work.
        stopDownloads();
        super.stopBackgroundWork();
    }

    /**
     * Subclasses stop their downloads and then call this.
     */
    protected void stopDownloads() {
        // Clears the inherited flag. Overrides call this only after their own downloads have
        // stopped.
        downloading = false;
    }
}
