package com.ss.android.common.loader;

import java.util.HashSet;
import java.util.Set;

/**
 * One pending load of an {@link AsyncLoader}; later requests for the same key add their callers.
 */
public class LoadRequest<K, P, E, C> {
    final K key;
    final P param;
    final E extra;
    /**
     * A set, so a caller that asks twice is notified once.
     */
    final Set<C> callers = new HashSet<C>();

    public LoadRequest(K key, P param, E extra, C caller) {
        this.key = key;
        this.param = param;
        this.extra = extra;
        callers.add(caller);
    }
}
