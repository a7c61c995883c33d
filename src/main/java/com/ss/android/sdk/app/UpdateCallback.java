/*
 * Receives update check results: the updates map on success, else an error code.
 */
package com.ss.android.sdk.app;

import java.util.Map;

public interface UpdateCallback
{
    void onUpdateResult(boolean success, int errorCode, Map updates);
}
