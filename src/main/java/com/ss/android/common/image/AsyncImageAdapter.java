package com.ss.android.common.image;

import android.widget.BaseAdapter;

import com.ss.android.common.loader.AsyncLoader;
import com.ss.android.common.loader.LoaderCallback;
import com.ss.android.common.loader.MemoryCache;

import java.util.Set;

/**
 * Base of a list or grid adapter whose images load off the main thread: it owns a memory cache and
 * an {@link AsyncLoader} whose work is the subclass's loadItem and onItemLoaded.
 */
public abstract class AsyncImageAdapter extends BaseAdapter implements LoaderCallback {
    protected final MemoryCache cache;
    protected final AsyncLoader loader;

    public AsyncImageAdapter(int cacheSize, int maxQueued, int threads) {
        // cacheSize counts entries, not bytes; AsyncLoader raises maxQueued and threads to at
        // least 1.
        cache = new MemoryCache(cacheSize);
        loader = new AsyncLoader(maxQueued, threads, this);
    }

    /** Runs on a loader thread. */
    public abstract Object loadItem(Object key, Object url, Object extra);

    /** Runs on the main thread with every caller that waited for key. */
    public abstract void onItemLoaded(Object key, Object url, Object extra, Set callers, Object result);

    @Override
    public Object doInBackground(Object key, Object url, Object extra) {
        return loadItem(key, url, extra);
    }

    @Override
    public void onLoaded(Object key, Object url, Object extra, Set callers, Object result) {
        onItemLoaded(key, url, extra, callers, result);
    }

    /** Forgets the cached images and the loads not yet started, as for a new data set. */
    public void reset() {
        cache.clear();
        // Loads already running are not cancelled and still reach onItemLoaded.
        loader.clearPending();
    }

    public void resume() {
        loader.resume();
    }

    public void pause() {
        loader.pause();
    }

    public void stop() {
        // Unlike pause, the results of loads still running are dropped.
        loader.stop();
    }
}
