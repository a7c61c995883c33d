package com.ss.android.gallery.base.activity;

import android.view.View;

/**
 * Click calls the activity's syncFavorites.
 */
class TabedSortClickListener implements View.OnClickListener{
    final TabedTagActivity activity;

    TabedSortClickListener(TabedTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.syncFavorites();
    }
}
