/*
 * Click handler for the title area. Each tap opens the popup menu, or closes it if it is open.
 */
package com.ss.android.gallery.funny.activity;

import android.view.View;

class TitleClickListener implements View.OnClickListener {
	final TitleBarHelper owner;
	
	TitleClickListener(TitleBarHelper owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.showPopupMenu();
	}
}
