package com.ss.android.newmedia.feedback;

import org.json.JSONObject;

/**
 * One message of the feedback conversation: the user's, or a reply from the app's team.
 */
public class FeedbackItem {
    public long id;
    public String content;
    /** Unix time in seconds. */
    public long timestamp;
    /** 1 for a reply the user has not read yet. */
    public int status;
    public boolean isReply;

    /**
     * Missing fields default to 0, or to "" for content.
     */
    static FeedbackItem fromJson(JSONObject json) {
        FeedbackItem item = new FeedbackItem();
        item.id = json.optLong("id");
        item.content = json.optString("content");
        item.timestamp = json.optLong("timestamp");
        item.status = json.optInt("status");
        // A "type" of 1 marks a reply from the app's team. Any other value, including a missing
        // one, is the user's own message.
        item.isReply = json.optInt("type") == 1;
        return item;
    }
}
