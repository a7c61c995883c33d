package com.ss.android.test;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;

/**
 * Screens the package manager knows besides the app's own: an app market, and the app's launcher
 * screen.
 */
public final class Apps {
    private Apps() {
    }

    /**
     * Registers component with one intent filter, so package manager queries find it for action
     * and category, and also for scheme when scheme is not null.
     */
    public static void addActivity(ComponentName component, String action, String category, String scheme) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        // A filter without a data scheme matches only intents with no data URI, such as a launch
        // intent.
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        shadowOf(pm).addIntentFilterForActivity(component, filter);
    }

    /** An app market, which opens market: links. */
    public static void addMarket() {
        addActivity(new ComponentName("com.example.market", "com.example.market.Details"), Intent.ACTION_VIEW,
                Intent.CATEGORY_DEFAULT, "market");
    }

    /** A launcher screen of the app, which its launch intent opens. */
    public static void addLauncher() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Same package as the app, so getLaunchIntentForPackage resolves to this screen.
        addActivity(new ComponentName(pkg, pkg + ".Launcher"), Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER, null);
    }
}
