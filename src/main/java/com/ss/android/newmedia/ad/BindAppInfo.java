package com.ss.android.newmedia.ad;

/**
 * A partner app promoted by the bind-app guide page.
 */
public class BindAppInfo {
    /**
     * Package name of the partner app that the guide promotes.
     */
    public String packageName;
    /** Guide image, cached under HashUtils.hash(imageUrl). */
    public String imageUrl;
    public String hintText;
    public String startText;
    /** Opened (app link or market) when the guide's download toggle is on. */
    public String openUrl;
    public String fallbackUrl;
}
