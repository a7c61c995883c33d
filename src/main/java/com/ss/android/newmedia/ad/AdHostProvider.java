package com.ss.android.newmedia.ad;

/**
 * An activity whose fragments share its AdHost.
 */
public interface AdHostProvider {
    /**
     * Fragments call this to share the activity's one AdHost instead of making their own.
     */
    AdHost getAdHost();
}
