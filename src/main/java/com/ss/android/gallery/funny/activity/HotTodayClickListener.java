/*
 * Click handler for the popup's hot today entry. It selects the hot list with hot type 7.
 */
package com.ss.android.gallery.funny.activity;

import android.view.View;

class HotTodayClickListener implements View.OnClickListener {
	final TitleBarHelper owner;
	
	HotTodayClickListener(TitleBarHelper owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.selectTab(true, 7);			
	}
}
