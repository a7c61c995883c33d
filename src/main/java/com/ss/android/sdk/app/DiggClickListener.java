/*
 * Click handler that forwards every click to the controller as a digg vote, calling onVoteClicked
 * with true.
 */
package com.ss.android.sdk.app;

import android.view.View;

class DiggClickListener implements View.OnClickListener {
    final DiggBuryController controller;

    DiggClickListener(DiggBuryController diggBuryController) {
        controller = diggBuryController;
    }

    @Override
    public void onClick(View v) {
        controller.onVoteClicked(true);
    }
}
