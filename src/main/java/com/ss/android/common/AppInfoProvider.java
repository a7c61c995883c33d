package com.ss.android.common;

/**
 * The app's identity, as the Application gives it to the common layer.
 */
public interface AppInfoProvider {

    String getAppName();

    /** The app's key with its servers. */
    String getAppKey();

    /**
     * The version as text, not the integer version code.
     */
    String getVersionName();
}
