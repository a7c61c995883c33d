/*
 * Click handler for the popup's hot week entry. It selects the hot list with hot type 2.
 */
package com.ss.android.gallery.funny.activity;

import android.view.View;

class HotWeekClickListener implements View.OnClickListener {
	final TitleBarHelper owner;
	
	HotWeekClickListener(TitleBarHelper owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.selectTab(true, 2);			
	}
}
