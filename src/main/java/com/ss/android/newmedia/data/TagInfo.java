package com.ss.android.newmedia.data;

/**
 * One tag (channel) row: its key, display name, the time its list was last read and its
 * favourites last synced (seconds), and the state of its update check.
 */
public class TagInfo {
    public String tag;
    public String verbose;
    /**
     * Both times are in seconds; scale them by 1000 before comparing with the millisecond clock.
     */
    public long timestamp;
    public long syncFavorTime;
    /** Id of the newest item the list holds. */
    public long lastId;
    /** Number of new items the server reports for the tag. */
    public int updateCount;
}
