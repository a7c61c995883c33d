/*
 * AsyncTask that reads the favorites of the fragment's tag from the database on a worker thread
 * and filters them through GalleryApp. On the main thread it then copies them into the fragment's
 * items, resets and refreshes the adapter, and scrolls to pendingIndex when that is a valid cell.
 */
package com.ss.android.gallery.base.activity;

import android.os.AsyncTask;

import com.ss.android.gallery.base.GalleryApp;
import com.ss.android.gallery.base.db.PictureDBManager;

import java.util.List;

class LoadFavoritesTask extends AsyncTask {
    final FavoriteFragment fragment;

    LoadFavoritesTask(FavoriteFragment owner) {
        fragment = owner;
    }

    protected List loadFavorites(Void... params) {
        List favorites = PictureDBManager.getInstance(fragment.activity).queryByFavor(fragment.tag, true);
        return GalleryApp.getInstance().filterItems(favorites);
    }

    protected void onLoaded(List favorites) {
        // The list the adapter reads is only changed on the main thread.
        fragment.items.clear();
        fragment.items.addAll(favorites);
        // items is updated even when the fragment is not active; only the adapter and grid updates
        // are skipped.
        if (!fragment.isActive())
            return;
        fragment.adapter.reset();
        fragment.adapter.resume();
        fragment.adapter.notifyDataSetChanged();
        if (fragment.pendingIndex < 0 || fragment.pendingIndex >= fragment.adapter.getCount()) {
            return;
        } else {
            fragment.gridView.setSelection(fragment.pendingIndex);
            return;
        }
    }

    @Override
    protected Object doInBackground(Object params[]) {
        return loadFavorites((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onLoaded((List) result);
    }
}
