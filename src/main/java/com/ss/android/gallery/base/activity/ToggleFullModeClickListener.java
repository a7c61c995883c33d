/*
 * Click listener that calls the adapter's toggleFullMode on each tap, whichever view was clicked.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

class ToggleFullModeClickListener implements View.OnClickListener {
    final ExhibitionAdapter adapter;

    ToggleFullModeClickListener(ExhibitionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.toggleFullMode();
    }
}
