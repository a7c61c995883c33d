package com.ss.android.gallery.base.activity;

import android.os.AsyncTask;

import com.ss.android.gallery.base.db.PictureDBManager;

import java.util.List;

/**
 * Queries the favorites for the fragment's tag off the main thread and hands them to showList.
 */
class LoadTabsTask extends AsyncTask {
    final BaseFavoriteFragment fragment;

    LoadTabsTask(BaseFavoriteFragment basefavoritefragment) {
        fragment = basefavoritefragment;
    }

    protected List loadInBackground(Void... avoid) {
        return PictureDBManager.getInstance(fragment.activity).queryByFavor(fragment.listTag, true);
    }

    protected void deliverResult(List list) {
        // Drops the result if the fragment is no longer active.
        if (fragment.isActive()) {
            List list1 = fragment.listCache.filterItems(list);
            fragment.showList(list1);
        }
    }

    @Override
    protected Object doInBackground(Object aobj[]) {
        return loadInBackground((Void[]) aobj);
    }

    @Override
    protected void onPostExecute(Object obj) {
        deliverResult((List) obj);
    }
}
