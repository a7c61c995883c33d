/*
 * Click listener that begins the update through the activity's startUpdate; it behaves the same as
 * UpdateCheckListener.
 */
package com.ss.android.sdk.activity;

import android.view.View;

class UpdateStartListener implements View.OnClickListener {

    final UpdateActivity activity;
    UpdateStartListener(UpdateActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.startUpdate();
    }
}
