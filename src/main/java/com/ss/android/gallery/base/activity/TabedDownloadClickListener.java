/*
 * Click handler tied to the tabbed activity; it ignores which view fired and calls
 * downloadCurrentTab.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

/**
 * Download button: downloads the current tab's list.
 */
class TabedDownloadClickListener implements View.OnClickListener{
    final TabedTagActivity activity;

    TabedDownloadClickListener(TabedTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.downloadCurrentTab();
    }
}
