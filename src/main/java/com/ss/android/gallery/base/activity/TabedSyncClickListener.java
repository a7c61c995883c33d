/*
 * Click handler that asks the tabbed activity to sync favorites.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

class TabedSyncClickListener implements View.OnClickListener{
    final TabedTagActivity activity;

    TabedSyncClickListener(TabedTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.syncFavorites();
    }
}
