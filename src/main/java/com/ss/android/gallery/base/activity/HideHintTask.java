/*
 * Runnable that showHint posts with a delay to hide the owner's hint view.
 */
package com.ss.android.gallery.base.activity;

class HideHintTask implements Runnable {
	final GalleryListFragment owner;

	HideHintTask(GalleryListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.hideHint();
	}
}
