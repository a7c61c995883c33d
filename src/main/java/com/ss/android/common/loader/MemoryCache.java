package com.ss.android.common.loader;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * LRU cache of strongly held values. Entries pushed out by the limit, by trimToSize or put with
 * putSoft are kept through soft references, which the collector may clear under memory pressure.
 */
public class MemoryCache<K, V> {
    private final int maxEntries;
    /**
     * Access order: iteration starts at the least recently used entry, which trimToSize relies on.
     */
    private final LinkedHashMap<K, V> hardCache = new LinkedHashMap<K, V>(16, 0.75f, true);
    private final HashMap<K, SoftReference<V>> softCache = new HashMap<K, SoftReference<V>>();

    public MemoryCache(int maxEntries) {
        this.maxEntries = maxEntries;
    }

    public synchronized V get(K key) {
        V value = hardCache.get(key);
        if (value != null) {
            return value;
        }
        // The reference is removed even if already cleared, so cleared entries do not pile up.
        SoftReference<V> ref = softCache.remove(key);
        value = ref != null ? ref.get() : null;
        if (value != null) {
            // A value used again is held strongly again.
            put(key, value);
        }
        return value;
    }

    public synchronized void put(K key, V value) {
        // Null keys and values are refused, so null from get always means absent.
        if (key == null || value == null) {
            return;
        }
        // An entry lives in only one of the two maps at a time.
        softCache.remove(key);
        hardCache.put(key, value);
        trimToSize(maxEntries);
    }

    /** Keeps the value only through a soft reference, so it does not hold memory by itself. */
    public synchronized void putSoft(K key, V value) {
        if (key == null || value == null) {
            return;
        }
        hardCache.remove(key);
        softCache.put(key, new SoftReference<V>(value));
    }

    /** Moves the least recently used entries to the soft part until at most size remain held. */
    public synchronized void trimToSize(int size) {
        Iterator<Map.Entry<K, V>> it = hardCache.entrySet().iterator();
        // A negative size counts as 0, moving every entry to the soft part.
        while (hardCache.size() > Math.max(size, 0) && it.hasNext()) {
            Map.Entry<K, V> eldest = it.next();
            softCache.put(eldest.getKey(), new SoftReference<V>(eldest.getValue()));
            it.remove();
        }
    }

    public synchronized void clear() {
        hardCache.clear();
        softCache.clear();
    }
}
