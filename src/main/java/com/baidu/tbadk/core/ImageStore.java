package com.baidu.tbadk.core;

import com.baidu.adp.lib.asyncTask.BdAsyncTask;
import com.baidu.adp.lib.cache.CacheCallback;
import com.baidu.adp.lib.cache.CacheContext;
import com.baidu.adp.lib.cache.CacheStore;
import com.baidu.adp.widget.image.RecyclableBitmap;
import com.baidu.tiebasdk.util.BoundedCache;

/**
 * Bitmaps by uri, the least recently used dropped beyond the bound. A put loads the uri through
 * ImageProvider in the background (registered under the uri, so ADP's front starts no second load),
 * keeps the bitmap and tells the callback on the main thread.
 */
class ImageStore implements CacheStore {
    private final BoundedCache images;

    ImageStore(int maxCount) {
        images = new BoundedCache(maxCount);
    }

    @Override
    public Object get(String uri) {
        synchronized (images) {
            return images.get(uri);
        }
    }

    @Override
    public void put(final String uri, String requester, final CacheCallback callback, CacheContext cacheContext) {
        new BdAsyncTask() {
            @Override
            protected Object doInBackground(Object... params) {
                RecyclableBitmap image = ImageProvider.getInstance().loadImage(uri);
                // Only the Bitmap is passed on, so the store holds plain bitmaps rather than
                // RecyclableBitmap wrappers.
                return image == null ? null : image.getBitmap();
            }

            @Override
            protected void onPostExecute(Object result) {
                if (result != null) {
                    // BoundedCache is not synchronized, and in access order even get reorders it,
                    // so get and this put both lock images.
                    synchronized (images) {
                        images.put(uri, result);
                    }
                }
                // The callback is told on failure too, with null, and a failed uri is never
                // stored.
                if (callback != null) {
                    callback.onLoaded(result, uri);
                }
            }
        }.execute(uri);
    }
}
