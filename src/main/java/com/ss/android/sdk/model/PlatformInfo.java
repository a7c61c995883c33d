package com.ss.android.sdk.model;

/**
 * One SNS platform an account can be bound to (sina_weibo, qq_weibo, renren_sns, kaixin_sns,
 * qzone_sns): its key and resources, the binding and the user's share selections.
 */
public class PlatformInfo {
    /** Platform key sent to the server, e.g. "sina_weibo". */
    public final String key;
    public final int iconRes;
    public final int nameResId;

    /** The account is bound to this platform on the server. */
    public boolean bound;
    /** Selected for sharing. */
    public boolean selected;
    /** Selected for publishing (the alternate selection of share dialogs). */
    public boolean publishSelected;
    /** The "share the app" recommendation was made for this platform. */
    public boolean tipShown;

    /** Name and avatar of the bound platform account. */
    public String accountName;
    public String accountAvatar;
    public String accountId;

    /**
     * In SpipeData's list: when the expired-binding dialog was last dismissed, -1 for never. In a
     * server reply: when the platform token expires.
     */
    public long expireTime = -1;

    /**
     * Only the key and resource ids are fixed; bound and the selections start false, the account
     * fields null and expireTime -1.
     */
    public PlatformInfo(String key, int iconRes, int nameResId) {
        this.key = key;
        this.iconRes = iconRes;
        this.nameResId = nameResId;
    }
}
