package com.ss.android.gallery.base.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.ss.android.common.loader.LoaderCallback;

import java.util.Set;

/**
 * Callback for thumbLoader. It decodes the resolved local file on a worker thread and passes the
 * bitmap back to the adapter.
 */
class BitmapLoadCallback implements LoaderCallback {
    final ExhibitionAdapter adapter;

    BitmapLoadCallback(ExhibitionAdapter adapter) {
        this.adapter = adapter;
    }

    public Bitmap loadBitmap(String key, String url, String localPath) {
        return adapter.loadBitmap(localPath);
    }

    @Override
    public Object doInBackground(Object key, Object url, Object localPath) {
        // The third argument is the local path that loadImage passed in as the url-list slot.
        return loadBitmap((String)key, (String)url, (String)localPath);
    }

    @Override
    public void onLoaded(Object key, Object url, Object localPath, Set views, Object bitmap) {
        // The url argument carries the url list, which is forwarded as urlList; the adapter
        // matches views by tag, so one of the merged callers stands for all.
        onBitmapLoaded((String)key, (String)url, (String)localPath, views.isEmpty() ? null : (View)views.iterator().next(), (Bitmap)bitmap);
    }

    public void onBitmapLoaded(String key, String urlList, String localPath, View v, Bitmap bitmap) {
        adapter.onBitmapLoaded(key, urlList, v, bitmap);
    }
}
