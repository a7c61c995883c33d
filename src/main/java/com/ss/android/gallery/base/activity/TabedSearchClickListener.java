package com.ss.android.gallery.base.activity;

import android.view.View;

/**
 * Title bar click: scrolls the current tab's list to the top.
 */
class TabedSearchClickListener implements View.OnClickListener{
    final TabedTagActivity activity;

    TabedSearchClickListener(TabedTagActivity activity) {
        this.activity = activity;
    }
    
	@Override
	public void onClick(View view) {
		activity.notifyPageSelected();
	}
}
