/*
 * Holds one keyed list's state: its group id, post and item list, plus paging, cursor, error and
 * refresh fields that callers set. The four index fields start at -1, and key, groupId, post and
 * items are fixed at construction.
 */
package com.ss.android.sdk.app;

import com.ss.android.sdk.ContentItem;

import java.util.List;

public class ItemBundle
{
    public long updateTime;
    public int errorCode;
    public boolean hasMore;
    public String errorMessage;
    public int pageIndex;
    public boolean refreshing;
    public int status;
    public String nextCursor;
    public int firstIndex = -1;
    public int lastIndex = -1;
    public int anchorIndex = -1;
    public int totalIndex = -1;
    public final String key;
    public final long groupId;
    public final ContentItem post;
    public final List items;

    ItemBundle(String key, long groupId, ContentItem post, List items)
    {
        this.key = key;
        this.groupId = groupId;
        this.post = post;
        this.items = items;
    }
}
