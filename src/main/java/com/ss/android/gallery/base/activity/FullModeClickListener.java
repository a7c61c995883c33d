/*
 * Handles taps on a page image: toggles full mode when the adapter supports it, otherwise opens
 * the zoom dialog and logs a click_big detail event.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

class FullModeClickListener implements View.OnClickListener {
    final ExhibitionAdapter adapter;

    FullModeClickListener(ExhibitionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.fullModeEnabled) {
            adapter.toggleFullMode();
        } else {
            adapter.showFullImageDialog();
            adapter.activity.logDetailEvent("click_big");
        }
    }
}
