package com.ss.android.common.util;

/**
 * The same handler as {@link DownloadHandler}, under the name some screens use: it hands
 * messages to a weakly held {@link MessageCallback}.
 */
public class WeakHandler extends DownloadHandler {

    public WeakHandler(MessageCallback callback) {
        // Adds no behaviour of its own; all message handling comes from DownloadHandler.
        super(callback);
    }
}
