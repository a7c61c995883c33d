package com.ss.android.newmedia.ad;

/**
 * One splash image ad. Times in the reply are seconds, counted from the fetch.
 */
public class SplashAdInfo {
    public long fetchTime;
    public long adId;
    public String imageUrl;
    /** Seconds the image stays up. */
    public int duration;
    /** App link opened on a tap; webUrl, with title, is the in-app browser's fallback. */
    public String openUrl;
    public String webUrl;
    public String title;
    public String action;
    public String statsUrl;
    public long displayInterval;
    public long displayAfter;
    public long expireSeconds;
    public String displayDensity;
    public int width;
    public int height;
    /** Times shown since this data was loaded, against the reply's cap. */
    public int displayCount;
    public int maxDisplayCount;

    /**
     * fetchTime is in milliseconds, so displayAfter seconds are scaled. For example, fetchTime
     * 1000000 with displayAfter 60 gives 1060000.
     */
    public long getStartTime() {
        return fetchTime + displayAfter * 1000;
    }

    /**
     * The same scaling applies here: expireSeconds 3600 ends the ad one hour after the fetch.
     */
    public long getEndTime() {
        return fetchTime + expireSeconds * 1000;
    }

    /**
     * Converted to milliseconds to match the start and end times.
     */
    public long getDisplayInterval() {
        return displayInterval * 1000;
    }

    public int getDisplayCount() {
        return displayCount;
    }

    public int getMaxDisplayCount() {
        return maxDisplayCount;
    }
}
