package com.ss.android.sdk.model;

/**
 * Server counts of one item and the user's digg on it, as loaded for an item's comment page.
 */
public class CommentItem {
    /**
     * A plain holder: the counts start at 0 and userDigg false until filled.
     */
    public boolean userDigg;
    public int diggCount;
    public int buryCount;
    public int commentCount;
    public int repinCount;
}
