/*
 * Click listener that only finishes the update activity and makes no update manager call, unlike
 * the cancel and dismiss listeners.
 */
package com.ss.android.sdk.activity;

import android.view.View;

class UpdateCloseListener implements View.OnClickListener {

    final UpdateActivity activity;
    UpdateCloseListener(UpdateActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
