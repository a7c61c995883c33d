package com.ss.android.newmedia.helper;

import android.content.Context;
import android.os.Bundle;

/**
 * Puts the app's identity into the extras of a screen the app opens for itself.
 */
public class BundleHelper {
    public static final String APP_NAME = "app_name";
    public static final String PACKAGE_NAME = "package_name";

    /**
     * appName is stored exactly as given; the package name always comes from context.
     */
    public static void fillBundle(Context context, Bundle bundle, String appName) {
        bundle.putString(APP_NAME, appName);
        bundle.putString(PACKAGE_NAME, context.getPackageName());
    }
}
