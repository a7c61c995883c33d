package com.ss.android.gallery.base.activity;

import android.view.View;

/**
 * Click calls the activity's refreshCurrentTab.
 */
class TabedFilterClickListener implements View.OnClickListener{
    final TabedTagActivity activity;

    TabedFilterClickListener(TabedTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.refreshCurrentTab();
    }
}
