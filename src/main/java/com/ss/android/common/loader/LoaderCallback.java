package com.ss.android.common.loader;

import java.util.Set;

/**
 * The work behind an {@link AsyncLoader}: doInBackground runs on a worker thread, onLoaded on the
 * main thread with every caller that asked for the same key while the load was pending.
 *
 * @param <K> key that requests are merged by
 * @param <P> parameter of the load (usually a URL)
 * @param <E> extra data of the load
 * @param <C> caller waiting for the result (usually a view or holder)
 * @param <R> result
 */
public interface LoaderCallback<K, P, E, C, R> {

    R doInBackground(K key, P param, E extra);

    /**
     * callers holds at least one entry; result is null when doInBackground threw.
     */
    void onLoaded(K key, P param, E extra, Set<C> callers, R result);
}
