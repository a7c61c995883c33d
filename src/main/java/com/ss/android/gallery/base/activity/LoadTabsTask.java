/*
 * AsyncTask that queries the favorites of BaseFavoriteFragment's listTag on a worker thread, then
 * on the main thread filters them through the fragment's listCache and passes them to showList.
 */
package com.ss.android.gallery.base.activity;

import android.os.AsyncTask;

import com.ss.android.gallery.base.db.PictureDBManager;

import java.util.List;

class LoadTabsTask extends AsyncTask {
    final BaseFavoriteFragment fragment;

    LoadTabsTask(BaseFavoriteFragment owner) {
        fragment = owner;
    }

    protected List loadInBackground(Void... params) {
        return PictureDBManager.getInstance(fragment.activity).queryByFavor(fragment.listTag, true);
    }

    protected void deliverResult(List favorites) {
        // When the fragment is no longer active, the result is dropped and showList is not called.
        if (fragment.isActive()) {
            List filtered = fragment.listCache.filterItems(favorites);
            fragment.showList(filtered);
        }
    }

    @Override
    protected Object doInBackground(Object params[]) {
        return loadInBackground((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((List) result);
    }
}
