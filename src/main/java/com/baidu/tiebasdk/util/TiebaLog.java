package com.baidu.tiebasdk.util;

import android.util.Log;

import com.baidu.adp.lib.util.Logger;

/**
 * SDK log lines "method: message" under the caller's tag; info only in debug mode, errors always.
 */
public class TiebaLog {
    public static void info(String tag, String method, String msg) {
        // Logger's debug flag decides. error skips this check so failures show in release builds
        // as well.
        if (Logger.isDebugEnabled()) {
            Log.i(tag, method + ": " + msg);
        }
    }

    public static void error(String tag, String method, String msg) {
        Log.e(tag, method + ": " + msg);
    }
}
