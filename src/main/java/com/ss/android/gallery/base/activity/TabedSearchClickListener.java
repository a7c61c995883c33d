package com.ss.android.gallery.base.activity;

import android.view.View;

/**
 * Click calls the activity's refreshCurrentFragment.
 */
class TabedSearchClickListener implements View.OnClickListener{
    final TabedTagActivity activity;

    TabedSearchClickListener(TabedTagActivity activity) {
        this.activity = activity;
    }
    
	@Override
	public void onClick(View view) {
		activity.refreshCurrentFragment();
	}
}
