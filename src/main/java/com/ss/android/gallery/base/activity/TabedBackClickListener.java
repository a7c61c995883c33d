/*
 * Click handler that triggers the tabbed activity's back-press behaviour.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

class TabedBackClickListener implements View.OnClickListener {
    final TabedTagActivity activity;

    TabedBackClickListener(TabedTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
