package com.ss.android.gallery.base.activity;

import android.os.AsyncTask;

import com.ss.android.gallery.base.GalleryApp;
import com.ss.android.gallery.base.db.PictureDBManager;

import java.util.List;

/**
 * Loads the favorites for the fragment's tag off the main thread, then refreshes the grid.
 */
class LoadFavoritesTask extends AsyncTask {
    final FavoriteFragment fragment;

    LoadFavoritesTask(FavoriteFragment favoritefragment) {
        fragment = favoritefragment;
    }

    protected List loadFavorites(Void... avoid) {
        List list = PictureDBManager.getInstance(fragment.activity).queryByFavor(fragment.tag, true);
        return GalleryApp.getInstance().filterItems(list);
    }

    protected void onLoaded(List list1) {
        // The list the adapter reads is only changed on the main thread.
        fragment.items.clear();
        fragment.items.addAll(list1);
        // Stops if the fragment left the screen while the query ran.
        if (!fragment.isActive())
            return;
        fragment.adapter.reset();
        fragment.adapter.resume();
        fragment.adapter.notifyDataSetChanged();
        // Only a position inside the new list is selected.
        if (fragment.pendingIndex < 0 || fragment.pendingIndex >= fragment.adapter.getCount()) {
            return;
        } else {
            fragment.gridView.setSelection(fragment.pendingIndex);
            return;
        }
    }

    @Override
    protected Object doInBackground(Object aobj[]) {
        return loadFavorites((Void[]) aobj);
    }

    @Override
    protected void onPostExecute(Object obj) {
        onLoaded((List) obj);
    }
}
