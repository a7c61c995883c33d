/*
 * Abstract base for content items. It holds the group id and category fixed at construction, plus
 * mutable counters, flags and times. fillFromJson copies the shared fields from a JSON object.
 * isPromoted and getSortTime return fixed defaults.
 */
package com.ss.android.sdk;

import org.json.JSONObject;

/**
 * the base class of contents.
 */
public abstract class ContentItem {
    /**
     * 内容 GroupId (必备字段)
     */
    public final long groupId;

    public String tag;

    public final ItemTypeProvider category;

    public long behotTime;

    public String shareUrl;
    public int commentCount;
    public int diggCount;
    public int buryCount;
    public int repinCount;

    public boolean userDigged;
    public boolean userBuried;

    public long timestamp;
    public long updateTime;

    public boolean pinned;
    public boolean deleted;
    public int type;

    public boolean hidden = false;

    protected ContentItem(ItemTypeProvider category, final long gid) {
        this.category = category;
        this.groupId = gid;
    }

    public boolean isPromoted() {
        return false;
    }

    /**
     *
     * @return the item's category tag.
     */
    public String getTag() {
        return tag;
    }

    public long getSortTime() {
        return 0;
    }

    /**
     * The key is the group id followed by the tag: id 42 with tag "news" gives "42news". A null
     * tag counts as empty.
     */
    public String getKey() {
        String tg = tag;

        if (null == tg)
            tg = "";

        return groupId + tg;
    }

    public void fillFromJson(JSONObject json) {
        // Missing keys take the opt defaults, so the tag and share_url become empty strings and
        // the counts become 0.
        tag = json.optString("tag", "");
        behotTime = json.optLong("behot_time");
        shareUrl = json.optString("share_url");
        commentCount = json.optInt("comment_count");
        diggCount = json.optInt("digg_count");
        buryCount = json.optInt("bury_count");
        repinCount = json.optInt("repin_count");

        // A flag is set only when its value is positive. groupId and category are never changed
        // here.
        userDigged = json.optInt("user_digg") > 0;
        userBuried = json.optInt("user_bury") > 0;
    }
}
