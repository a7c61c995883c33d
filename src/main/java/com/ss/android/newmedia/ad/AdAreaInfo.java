package com.ss.android.newmedia.ad;

/**
 * One entry of the reply's ad_area list: what an app area (a settings slot, a list's ad slot)
 * shows, and how often.
 */
public class AdAreaInfo {
    public String area;
    /**
     * Type "wap_app" is the one that uses url.
     */
    public String type;
    public String title;
    /** Page of a "wap_app" area. */
    public String url;
    /** Seconds an ad slot stays closed after its close button is tapped. */
    public long interval;
}
