package com.ss.android.common.util;

import android.os.Message;

/**
 * Receives the messages of a {@link DownloadHandler}.
 */
public interface MessageCallback {

    /**
     * Runs on the handler's looper thread. The message is recycled after the call returns, so it
     * must not be kept.
     */
    void handleMessage(Message msg);
}
