package com.ss.android.sdk.app;

import android.view.View;

/**
 * Sends bury clicks to the controller.
 */
class BuryClickListener implements View.OnClickListener {
    final DiggBuryController controller;

    BuryClickListener(DiggBuryController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.onVoteClicked(false);
    }
}
