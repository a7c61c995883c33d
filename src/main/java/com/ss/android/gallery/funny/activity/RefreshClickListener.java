/*
 * Click handler for the title bar's refresh button. It asks the host fragment to reload its list.
 */
package com.ss.android.gallery.funny.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	final TitleBarHelper owner;
	
	RefreshClickListener(TitleBarHelper owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.host.refreshList();
	}
}
