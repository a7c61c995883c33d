/*
 * Click handler for the hint view that opens the owner's pending tips. It launches the named
 * package when that package is installed, and otherwise uses the tips' own open. It then clears
 * pendingOpen, so each tip opens once, and does nothing when no tips are pending or there is no
 * activity.
 */
package com.ss.android.gallery.base.activity;

import android.content.Context;
import android.view.View;

import com.ss.android.common.util.AppIntents;
import com.ss.android.common.util.StringUtils;

class OpenSourceClickListener implements View.OnClickListener {
	final GalleryListFragment owner;

	OpenSourceClickListener(GalleryListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Context context = owner.getActivity();
		if (owner.pendingOpen == null || context == null)
			return;
		if (!StringUtils.isEmpty(owner.pendingOpen.packageName)
				&& AppIntents.isPackageInstalled(context, owner.pendingOpen.packageName)) {
			context.startActivity(AppIntents.getLaunchIntent(context, owner.pendingOpen.packageName));
		} else {
			owner.pendingOpen.open(context);
		}
		owner.pendingOpen = null;
	}
}
