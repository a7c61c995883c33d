package com.ss.android.sdk;

/**
 * A content item that is a picture; the pager is told when one has been updated.
 */
public abstract class PhotoItem extends ContentItem {
    /**
     * The kind and gid go to ContentItem unchanged.
     */
    protected PhotoItem(ItemTypeProvider category, long gid) {
        super(category, gid);
    }
}
