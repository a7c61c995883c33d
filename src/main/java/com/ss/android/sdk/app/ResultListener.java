/*
 * Callback reporting whether an operation succeeded and its error code.
 */
package com.ss.android.sdk.app;

public interface ResultListener {
    void onResult(boolean success, int errorCode);
}
