package com.baidu.tiebasdk.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times for log lines.
 */
public class TimeFormatter {
    /**
     * Local time as "yyyy-MM-dd HH:mm:ss".
     */
    public static String format(long millis) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe; the device's
        // default time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }
}
