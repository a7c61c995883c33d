/*
 * Click handler that sends a back-button tap to the owning FlowListActivity's onBackPressed, so it
 * acts like the hardware back key.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final FlowListActivity activity;
    
    BackClickListener(FlowListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
