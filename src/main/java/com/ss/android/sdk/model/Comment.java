package com.ss.android.sdk.model;

import com.ss.android.sdk.app.SpipeData;

import org.json.JSONObject;

/**
 * One user comment on an item, as the server sends it in comment lists and post_message replies.
 */
public class Comment {
    public long id;
    public long groupId;
    /** ContentItem.getKey() of the item commented on; set locally. */
    public String itemKey;
    /** Comma list of platforms whose binding expired, reported with a post; set locally. */
    public String expiredPlatform;

    public long userId;
    public String userName;
    public String avatarUrl;
    public String userProfileUrl;
    public boolean verified;
    /** Seconds since the epoch. */
    public long createTime;
    public String text;

    public int diggCount;
    public int buryCount;
    public boolean userDigg;
    public boolean userBury;

    /**
     * Missing keys get the opt defaults (0, false, blank text); itemKey and expiredPlatform are
     * left untouched.
     */
    public void parseJson(JSONObject json) {
        id = json.optLong("id");
        groupId = json.optLong("group_id");
        userId = json.optLong("user_id");
        userName = json.optString("user_name");
        avatarUrl = json.optString("user_profile_image_url");
        userProfileUrl = json.optString("user_profile_url");
        verified = json.optBoolean("user_verified");
        createTime = json.optLong("create_time");
        text = json.optString("text");
        diggCount = json.optInt("digg_count");
        buryCount = json.optInt("bury_count");
        // The flags arrive as ints; any value above 0 counts as set.
        userDigg = json.optInt("user_digg") > 0;
        userBury = json.optInt("user_bury") > 0;
    }

    /**
     * Text that reposts this comment: "//@name: text", without the mention when the comment is the
     * signed-in user's own.
     */
    public String buildRepostText(SpipeData spipe) {
        // A null text reposts as the bare prefix.
        String body = text != null ? text : "";
        // The signed-in user's own comment gives "//nice"; anyone else's gives "//@name: nice".
        if (spipe != null && spipe.isLoggedIn() && spipe.getUserId() == userId) {
            return "//" + body;
        }
        return "//@" + userName + ": " + body;
    }
}
