package com.ss.android.gallery.base.activity;

import android.view.View;

/**
 * Download button: downloads the current tab's list.
 */
class TabedFilterClickListener implements View.OnClickListener{
    final TabedTagActivity activity;

    TabedFilterClickListener(TabedTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.downloadCurrentTab();
    }
}
