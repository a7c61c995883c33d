/*
 * Click handler for the popup's recent entry. It selects the non-hot list and passes type 0.
 */
package com.ss.android.gallery.funny.activity;

import android.view.View;

class RecentTagClickListener implements View.OnClickListener {
	final TitleBarHelper owner;
	
	RecentTagClickListener(TitleBarHelper owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.selectTab(false, 0);			
	}
}
