/*
 * Click listener that starts the update through the activity's startUpdate, the same action
 * UpdateStartListener takes.
 */
package com.ss.android.sdk.activity;

import android.view.View;

class UpdateCheckListener implements View.OnClickListener{
    
    final UpdateActivity activity;
    UpdateCheckListener(UpdateActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.startUpdate();
    }
}
