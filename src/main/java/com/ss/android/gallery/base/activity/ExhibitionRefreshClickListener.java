package com.ss.android.gallery.base.activity;

import android.view.View;

/**
 * Despite its name, this listener shares the current item.
 */
class ExhibitionRefreshClickListener implements android.view.View.OnClickListener {
    final ExhibitionActivity2 activity;

    ExhibitionRefreshClickListener(ExhibitionActivity2 activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.shareCurrentImage();
    }
}
