/*
 * Handles the cancel button of the network alert dialog by logging the cancel event, then setting
 * both the activity's prompt count and the app-wide counter to -1.
 */
package com.ss.android.gallery.base.activity;

import android.content.DialogInterface;

import com.ss.android.gallery.base.GalleryApp;

class ExhibitionNetworkCancelListener implements android.content.DialogInterface.OnClickListener {
    final ExhibitionActivity2 activity;

    ExhibitionNetworkCancelListener(ExhibitionActivity2 activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        activity.logDetailEvent("network_alert_cancel");
        activity.gprsPromptCount = -1;
        GalleryApp.getInstance().setGprsCounter(-1);
    }
}
