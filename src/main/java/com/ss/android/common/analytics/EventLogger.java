package com.ss.android.common.analytics;

import android.app.Activity;
import android.content.Context;

import com.ss.android.common.log.AdsStatsLogger;

/**
 * The app's event log: events, and how long each screen stays in front, go into the app's own
 * action log (AdsStatsLogger). onEvent and logEvent are the same call.
 */
public final class EventLogger {

    private EventLogger() {
    }

    public static void onEvent(Context context, String category, String label) {
        // Value and extra value default to 0.
        onEvent(context, category, label, 0L, 0L);
    }

    /** An event with a value and an extra value, e.g. the id of the ad it concerns. */
    public static void onEvent(Context context, String category, String label, long value, long extValue) {
        // getInstance gives null only without a context; the event is then dropped.
        AdsStatsLogger logger = AdsStatsLogger.getInstance(context);
        if (logger != null) {
            logger.logEvent(category, label, value, extValue);
        }
    }

    public static void logEvent(Context context, String category, String label) {
        onEvent(context, category, label, 0L, 0L);
    }

    public static void logEvent(Context context, String category, String label, long value, long extValue) {
        onEvent(context, category, label, value, extValue);
    }

    public static void onResume(Activity activity) {
        AdsStatsLogger logger = AdsStatsLogger.getInstance(activity);
        if (logger != null) {
            // The page is named by the activity's class, so onPause of the same activity class
            // closes it and logs its duration.
            logger.onPageResume(activity.getClass().getName());
        }
    }

    public static void onPause(Activity activity) {
        AdsStatsLogger logger = AdsStatsLogger.getInstance(activity);
        if (logger != null) {
            logger.onPagePause(activity.getClass().getName());
        }
    }
}
