/*
 * Positive-button handler for the download confirmation dialog shown off Wi-Fi: it dismisses the
 * dialog, then queues the next count items through the owner's downloadNext.
 */
package com.ss.android.gallery.base.activity;

import android.content.DialogInterface;

class DownloadConfirmListener implements DialogInterface.OnClickListener {

	final GalleryListFragment owner;

	final int count;

	DownloadConfirmListener(GalleryListFragment owner, int count) {
		this.owner = owner;
		this.count = count;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.owner.downloadNext(this.count);
	}
}
