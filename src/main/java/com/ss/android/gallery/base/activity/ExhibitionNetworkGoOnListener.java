/*
 * Handles the go-on button of the network alert dialog by logging the event and resetting the
 * activity's prompt count to 0, leaving the app-wide counter unchanged.
 */
package com.ss.android.gallery.base.activity;

import android.content.DialogInterface;

class ExhibitionNetworkGoOnListener implements android.content.DialogInterface.OnClickListener {
    final ExhibitionActivity2 activity;

    ExhibitionNetworkGoOnListener(ExhibitionActivity2 activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        activity.logDetailEvent("network_alert_goon");
        activity.gprsPromptCount = 0;
    }
}
