package com.ss.android.common.util;

import android.util.Log;

/**
 * The app's log wrapper around android.util.Log. Debug and verbose lines are written only while
 * debugging is on, that is while the log level of the tag "Logger" is DEBUG or lower
 * ({@code setprop log.tag.Logger DEBUG}); info, warnings and errors always. The short and long
 * names (d/debug, i/info, v/verbose, w/warn, e/error) are the same calls.
 */
public final class Logger {

    private static final String TAG = "Logger";

    private Logger() {
    }

    public static boolean isDebugEnabled() {
        // A tag's default level is INFO, so debug lines stay off until the property lowers it.
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static boolean isDebug() {
        return isDebugEnabled();
    }

    public static void v(String tag, String msg) {
        if (isDebugEnabled()) {
            // String.valueOf logs a null message as "null" instead of handing null to Log.
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void verbose(String tag, String msg) {
        v(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebugEnabled()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    /**
     * log is another debug-level alias and is off with debugging.
     */
    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String tag, String msg) {
        // Info, warnings and errors ignore the debug switch.
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }
}
