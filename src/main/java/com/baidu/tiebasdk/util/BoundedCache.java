package com.baidu.tiebasdk.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map of at most capacity entries; adding one more drops the least recently used. Not
 * synchronized.
 */
public class BoundedCache extends LinkedHashMap<String, Object> {
    private final int capacity;

    public BoundedCache(int capacity) {
        // true selects access order, so get also counts as use and moves the entry to the newest
        // end.
        super(16, 0.75f, true);
        this.capacity = capacity;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<String, Object> eldest) {
        // Checked after each insert; a capacity of 0 keeps nothing.
        return size() > capacity;
    }
}
