package com.ss.android.newmedia.data;

/**
 * A tag key with its display title.
 */
public class TagEntry {
    /**
     * Banner parses and parcels these two fields as a list's key and name.
     */
    public String tag;
    public String title;
}
