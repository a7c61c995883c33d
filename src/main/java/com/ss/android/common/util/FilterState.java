package com.ss.android.common.util;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The items the app already holds, by key, so a list merge can reuse one object per item. Items
 * are held weakly: one that no list shows any more is dropped.
 */
public class FilterState {

    private final HashMap<String, WeakReference<Object>> items = new HashMap<String, WeakReference<Object>>();

    public synchronized Object get(String key) {
        WeakReference<Object> ref = items.get(key);
        Object item = ref != null ? ref.get() : null;
        // A cleared reference is removed on lookup, so dead keys do not wait for the next sweep.
        if (ref != null && item == null) {
            items.remove(key);
        }
        return item;
    }

    public synchronized void put(String key, Object item) {
        // Once at 256 entries, every put sweeps the whole map. Live entries are never evicted, so
        // the map can grow past 256.
        if (items.size() >= 256) {
            // Forget the entries whose items are gone before the map grows.
            Iterator<Map.Entry<String, WeakReference<Object>>> it = items.entrySet().iterator();
            while (it.hasNext()) {
                if (it.next().getValue().get() == null) {
                    it.remove();
                }
            }
        }
        // Replaces any earlier item under the same key.
        items.put(key, new WeakReference<Object>(item));
    }
}
