package com.ss.android.sdk.app;

/**
 * One item with the user actions (favourite, digg, dislike) still to be sent to the server. Each
 * flag says the action is pending; the user value and time say what it is.
 */
public class FavorItem {
    public final long itemId;
    public final String tag;
    /** The item's time, used to page through the pending items. */
    public final long timestamp;

    public boolean repinFlag;
    public boolean userRepin;
    public long userRepinTime;

    public boolean diggFlag;
    public boolean userDigg;
    public long userDiggTime;

    public boolean dislikeFlag;
    public boolean userDislike;
    public long userDislikeTime;

    /**
     * Only the id, tag and time are fixed. All flags start false, so a new item has nothing
     * pending until a flag is set.
     */
    public FavorItem(long itemId, String tag, long timestamp) {
        this.itemId = itemId;
        this.tag = tag;
        this.timestamp = timestamp;
    }
}
