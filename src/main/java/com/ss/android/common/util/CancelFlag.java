package com.ss.android.common.util;

/**
 * A cancel token shared by a screen and the downloads it starts.
 */
public class CancelFlag {

    /**
     * Volatile so a cancel set on one thread is seen by a download thread at its next check.
     */
    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
