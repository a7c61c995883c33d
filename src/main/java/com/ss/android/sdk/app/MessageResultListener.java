/*
 * Callback reporting success, an error code and an ackId string.
 */
package com.ss.android.sdk.app;

public interface MessageResultListener {
    void onResult(boolean success, int errorCode, String ackId);
}
