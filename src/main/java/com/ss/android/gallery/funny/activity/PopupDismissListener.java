/*
 * When the popup menu closes, this clears the selected state of the title bar's arrow view.
 */
package com.ss.android.gallery.funny.activity;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	final TitleBarHelper owner;
	
	PopupDismissListener(TitleBarHelper owner) {
		this.owner = owner;
	}
	
	@Override
	public void onDismiss() {
		owner.arrowView.setSelected(false);			
	}
}
