package com.ss.android.sdk;

/**
 * The kinds of content item the app stores and syncs; each carries the server's numeric item_type.
 */
public enum ItemTypeProvider {
    IMAGE(2);

    private final int value;

    ItemTypeProvider(int value) {
        this.value = value;
    }

    /**
     * The item_type the server and the op_item_type column use.
     */
    public int getValue() {
        return value;
    }

    /**
     * Returns null for a number that names no kind.
     */
    public static ItemTypeProvider fromType(int type) {
        // This is a linear scan: fromType(2) gives IMAGE, and any other number gives null.
        for (ItemTypeProvider provider : values()) {
            if (provider.value == type) {
                return provider;
            }
        }
        return null;
    }
}
