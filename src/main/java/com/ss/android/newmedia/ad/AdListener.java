package com.ss.android.newmedia.ad;

/**
 * Told by AdManager when a fetch has replaced the ad data.
 */
public interface AdListener {
    /**
     * AdHost implements this, so each screen's helper hears of new ad data.
     */
    void onAdDataChanged();
}
