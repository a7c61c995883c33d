package com.ss.android.sdk.comment;

import com.ss.android.sdk.ContentItem;
import com.ss.android.sdk.app.ArrayStateList;

/**
 * One comment page: the request (item, list type, offset, count) and, once CommentLoadThread has
 * run, the reply. listType 1 asks for hot comments only, -1 for hot and recent.
 */
public class CommentResponse {
    public final int requestId;
    public final ContentItem item;
    public final int listType;
    public final int offset;
    public final int count;
    public final long cursor;

    /** The server has more comments after this page. */
    public boolean hasMore;
    /**
     * Size of the page of the requested list: hot comments for listType 1, recent ones otherwise.
     */
    public int fetchedCount;
    public int totalCount;
    /**
     * Meaningful only after a failed load; CommentLoadThread presets it before each run.
     */
    public int errorCode;
    /** The user has digged the item. */
    public boolean digged;
    /**
     * Null until a load succeeds.
     */
    public ArrayStateList hotComments;
    public ArrayStateList recentComments;

    public CommentResponse(int requestId, ContentItem item, int listType, int offset, int count,
            long cursor, boolean hasMore) {
        this.requestId = requestId;
        this.item = item;
        this.listType = listType;
        this.offset = offset;
        this.count = count;
        this.cursor = cursor;
        // Passed in with the request and replaced by the server's answer on success.
        this.hasMore = hasMore;
    }
}
