/*
 * Click handler that makes the title bar helper's host fragment start a download.
 */
package com.ss.android.gallery.funny.activity;

import android.view.View;

class DownloadClickListener implements View.OnClickListener {
	final TitleBarHelper owner;
	
	DownloadClickListener(TitleBarHelper owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.host.startDownload();			
	}
}
