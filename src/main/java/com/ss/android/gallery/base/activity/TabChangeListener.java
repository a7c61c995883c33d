/*
 * Tab handler that tells the tabbed activity a tab changed; the tab id is not passed on.
 */
package com.ss.android.gallery.base.activity;

import android.widget.TabHost;

class TabChangeListener implements TabHost.OnTabChangeListener{
    final TabedTagActivity activity;

    TabChangeListener(TabedTagActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onTabChanged(String id) {
		activity.onTabChanged();
	}

}
