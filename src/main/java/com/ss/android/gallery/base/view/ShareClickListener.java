/*
 * Forwards clicks on a cell's forward area to GalleryFlowAdapter.onShareClick, which shows the
 * share menu for that image.
 */
package com.ss.android.gallery.base.view;

import android.view.View;

/**
 * share按钮点击事件
 */
class ShareClickListener implements View.OnClickListener {

	final GalleryFlowAdapter adapter;

	ShareClickListener(GalleryFlowAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.onShareClick(v);
	}

}
