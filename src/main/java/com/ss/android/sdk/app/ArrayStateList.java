/*
 * A list of items with a count and an enabled flag. The copy constructor takes all three from a
 * source, or keeps the defaults when the source is null.
 */
package com.ss.android.sdk.app;

import java.util.ArrayList;
import java.util.List;

public class ArrayStateList {
    public boolean enabled;
    public final List items;
    public int count;

    public ArrayStateList() {
        this(null);
    }

    public ArrayStateList(ArrayStateList src) {
        this.enabled = true;
        this.items = new ArrayList();
        if (src != null) {
            // Copies the elements into this object's own new list, so adding to either list later
            // leaves the other unchanged.
            this.items.addAll(src.items);
            this.count = src.count;
            this.enabled = src.enabled;
        }
    }
}
