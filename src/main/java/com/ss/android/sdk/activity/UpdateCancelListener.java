/*
 * Cancel click for the update screen. It stops any running cancelTask and clears the field,
 * cancels the download through the update manager, then closes the activity.
 */
package com.ss.android.sdk.activity;

import android.view.View;

class UpdateCancelListener implements View.OnClickListener {
    
    final UpdateActivity activity;
    UpdateCancelListener(UpdateActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        if (activity.cancelTask != null){
            activity.cancelTask.stopRunning();
        }
        activity.cancelTask = null;
        activity.updateManager.cancelDownload();
        activity.finish();
    }

}
