package com.ss.android.sdk.app;

/**
 * Immutable record of a single action on a group at a given time.
 */
public class ActionToken {
    public final long groupId;
    public final int actionType;
    public final long timeMillis;

    public ActionToken(long groupId, int actionType, long timeMillis) {
        this.groupId = groupId;
        this.actionType = actionType;
        this.timeMillis = timeMillis;
    }

}
