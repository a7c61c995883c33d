/*
 * Dismiss click for the update screen. It pauses the update manager, releases it and then finishes
 * the activity, without calling cancelDownload.
 */
package com.ss.android.sdk.activity;

import android.view.View;

class UpdateDismissListener implements View.OnClickListener {
    final UpdateActivity activity;
    UpdateDismissListener(UpdateActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.updateManager.pause();
        activity.updateManager.release();
        activity.finish();
    }

}
