package com.ss.android.newmedia;

import com.ss.android.common.util.FilterState;
import com.ss.android.sdk.ContentItem;
import com.ss.android.sdk.ItemDataHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Helpers that merge lists of content items by their keys.
 */
public class ItemListUtils {

    /**
     * The items of second whose key is neither in first nor earlier in second, in order.
     */
    public static List mergeUnique(List first, List second) {
        List result = new ArrayList();
        // A null second list gives an empty result. A null first list excludes no keys.
        if (second == null) {
            return result;
        }
        HashSet keys = new HashSet();
        if (first != null) {
            for (Object item : first) {
                if (item != null) {
                    keys.add(((ContentItem) item).getKey());
                }
            }
        }
        for (Object item : second) {
            // add returns false for a key already seen, which also drops repeats within second.
            // Null items are skipped.
            if (item != null && keys.add(((ContentItem) item).getKey())) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Drops hidden items and repeated keys from a server batch, and merges each item into the copy
     * the app already holds (state), so every list shows one object per item; new items are
     * remembered in state. Returns the items to show, in order.
     */
    public static List mergeItems(ItemDataHandler handler, FilterState state, List items) {
        List result = new ArrayList();
        if (items == null) {
            return result;
        }
        HashSet keys = new HashSet();
        for (Object object : items) {
            ContentItem item = (ContentItem) object;
            // The first item with a key wins, and later ones in the batch are dropped. Hidden
            // items are dropped before their key is recorded.
            if (item == null || item.hidden || !keys.add(item.getKey())) {
                continue;
            }
            ContentItem kept = (ContentItem) state.get(item.getKey());
            if (kept != null) {
                // The held object is returned instead of the new one, so lists that already show
                // it see the fresh data.
                handler.copyItemGeneric(kept, item);
                item = kept;
            } else {
                // The first sighting of a key becomes the copy that later batches merge into.
                state.put(item.getKey(), item);
            }
            result.add(item);
        }
        return result;
    }
}
