package com.ss.android.newmedia.ad;

import android.app.Activity;

/**
 * One screen's ad helper: it follows the screen's lifecycle and places the shared ad view into the
 * AdLayouts of the AdHolders registered with it.
 */
public abstract class AdHost implements AdListener {

    public abstract void onResume();

    public abstract void onStart();

    public abstract void onPause();

    public abstract void destroy();

    /**
     * These are package-private, so only subclasses in this package can implement them.
     */
    abstract Activity getActivity();

    protected abstract void registerItem(AdHolder holder);

    /** Asks every registered holder to refresh soon. */
    abstract void scheduleRefresh();

    /**
     * Visibility is set per holder, not for all slots at once.
     */
    abstract void setAdVisible(boolean visible, AdHolder holder);

    abstract void attachAdView(AdLayout layout, AdHolder holder);

    abstract void detachItem(AdHolder holder);
}
