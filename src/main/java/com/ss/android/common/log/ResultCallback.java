/*
 * Timeout notifications carrying oldestBundleTime, one of them with JSON data as well.
 */
package com.ss.android.common.log;

import org.json.JSONObject;

public interface ResultCallback {

    void onTimeout(long oldestBundleTime);
    void onTimeoutData(long oldestBundleTime, JSONObject json);

}
