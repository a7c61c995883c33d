package com.ss.android.gallery.base.activity;

import android.view.View;

/**
 * Title bar click: scrolls the current tab's list to the top.
 */
class TabedTitleClickListener implements View.OnClickListener{
    final TabedTagActivity activity;

    TabedTitleClickListener(TabedTagActivity activity) {
        this.activity = activity;
    }
    
	@Override
	public void onClick(View view) {
		// Acts on whichever tab is selected at click time.
		activity.notifyPageSelected();
	}
}
