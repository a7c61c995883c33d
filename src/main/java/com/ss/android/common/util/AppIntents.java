package com.ss.android.common.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Intents for other apps and for this app's own launcher entry.
 */
public final class AppIntents {

    private AppIntents() {
    }

    /** The package's launcher intent, or null when the package is absent or has none. */
    public static Intent getLaunchIntent(Context context, String packageName) {
        if (context == null || StringUtils.isEmpty(packageName)) {
            return null;
        }
        // getLaunchIntentForPackage gives null both for a package that is not installed and for
        // one with no launcher activity; callers test for null.
        return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || StringUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flags 0 asks for no extra details, since only the lookup matters. A missing package
            // throws rather than returning null.
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens an activity of another app by class name, or the app's launcher activity when the
     * class is empty. Returns false when nothing could be started.
     */
    public static boolean openApp(Context context, String packageName, String activityName) {
        if (context == null || StringUtils.isEmpty(packageName)) {
            return false;
        }
        Intent intent;
        // An empty activity name falls back to the launcher activity. A package without one opens
        // nothing and returns false.
        if (StringUtils.isEmpty(activityName)) {
            intent = getLaunchIntent(context, packageName);
            if (intent == null) {
                return false;
            }
        } else {
            intent = new Intent(Intent.ACTION_MAIN);
            intent.setClassName(packageName, activityName);
        }
        // NEW_TASK lets a non-activity context, such as the application, start the activity.
        // Without it that start throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Logger.warn("AppIntents", "can not open " + packageName + "/" + activityName);
            return false;
        } catch (SecurityException e) {
            Logger.warn("AppIntents", "not allowed to open " + packageName + "/" + activityName);
            return false;
        }
    }

    /** Opens the package's page in the installed app market. Returns false when there is none. */
    public static boolean openAppStore(Context context, String packageName) {
        if (context == null || StringUtils.isEmpty(packageName)) {
            return false;
        }
        // With no app handling market: links, startActivity throws ActivityNotFoundException, and
        // that is reported as false.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Logger.warn("AppIntents", "no app market for " + packageName);
            return false;
        }
    }
}
