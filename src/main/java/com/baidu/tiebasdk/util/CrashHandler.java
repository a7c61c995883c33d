package com.baidu.tiebasdk.util;

import android.util.Log;

/**
 * Logs an uncaught exception and hands it on to the handler that was the default before this one,
 * so the crash still takes its normal course.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Read when this handler is constructed, so crashes go on to whichever handler was default at
     * that moment.
     */
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        TiebaLog.error("TiebaSDK", "uncaughtException", thread.getName() + " " + Log.getStackTraceString(ex));
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}
