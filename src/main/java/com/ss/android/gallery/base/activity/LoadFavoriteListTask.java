/*
 * AsyncTask that queries favorites for the owner's listTag on a background thread. On the main
 * thread it passes the filtered result to showFavorites, unless the fragment is no longer active.
 */
package com.ss.android.gallery.base.activity;

import android.os.AsyncTask;

import com.ss.android.gallery.base.db.PictureDBManager;

import java.util.List;

class LoadFavoriteListTask extends AsyncTask<Void, Void, List> {
	final FavoriteListFragment owner;

	LoadFavoriteListTask(FavoriteListFragment owner) {
		this.owner = owner;
	}

	protected List loadInBackground(Void... p) {
		return PictureDBManager.getInstance(this.owner.activity).queryByFavor(this.owner.listTag, true);
	}

	protected void showResult(List list) {
		// The result is dropped when the fragment became inactive while the query ran.
		if (!this.owner.isActive())
			return;
		List filteredList = this.owner.listCache.filterItems(list);
		this.owner.showFavorites(filteredList);
	}

	@Override
	protected List doInBackground(Void[] p1) {
		return loadInBackground(p1);
	}

	@Override
	protected void onPostExecute(List v) {
		showResult(v);
		return;
	}
}
