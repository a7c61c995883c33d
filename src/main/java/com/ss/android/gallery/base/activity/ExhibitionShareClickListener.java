/*
 * Forwards a click on the share view to shareCurrentImage of the ExhibitionActivity2 it was built
 * with.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

/**
 * Shares the current item.
 */
class ExhibitionShareClickListener implements android.view.View.OnClickListener {
    final ExhibitionActivity2 activity;

    ExhibitionShareClickListener(ExhibitionActivity2 activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.shareCurrentImage();
    }
}
