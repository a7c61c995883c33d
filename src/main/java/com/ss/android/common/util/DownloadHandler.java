package com.ss.android.common.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A Handler that hands its messages to a weakly held {@link MessageCallback}, so queued messages
 * do not keep an activity or fragment alive. Once the callback is collected, messages are dropped.
 */
public class DownloadHandler extends Handler {

    private final WeakReference<MessageCallback> callbackRef;

    /**
     * Binds to the looper of the constructing thread, which must have one.
     */
    public DownloadHandler(MessageCallback callback) {
        callbackRef = new WeakReference<MessageCallback>(callback);
    }

    public DownloadHandler(Looper looper, MessageCallback callback) {
        super(looper);
        callbackRef = new WeakReference<MessageCallback>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageCallback callback = callbackRef.get();
        // A collected callback drops the message silently. The caller must hold the callback
        // strongly for as long as it wants messages.
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }
}
