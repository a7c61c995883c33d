package com.baidu.tiebasdk.data;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.io.File;

/**
 * Process-wide SDK facts: version, SDK id, the image download folder, the user agent of its
 * requests and the screen size that loaded images are scaled to.
 */
public class SdkConfig {
    /**
     * Empty until setVersion, so a user agent built earlier reads "TiebaSDK/ (Linux; …".
     */
    private static String version = "";
    private static String sdkId = null;
    private static boolean initialized = false;
    private static File imageDir = null;
    private static String userAgent = null;
    private static int maxImageSide = 0;

    public static String getVersion() {
        return version;
    }

    public static void setVersion(String version) {
        SdkConfig.version = version;
    }

    public static String getSdkId() {
        return sdkId;
    }

    public static void setSdkId(String sdkId) {
        SdkConfig.sdkId = sdkId;
    }

    public static void setInitialized(boolean initialized) {
        SdkConfig.initialized = initialized;
    }

    public static void initStorage(Context context) {
        imageDir = new File(context.getCacheDir(), "tieba_images");
        imageDir.mkdirs();
    }

    /**
     * Uses the version, so it runs after setVersion.
     */
    public static void initDeviceInfo(Context context) {
        // Built once from the current version; a later setVersion changes it only if this runs
        // again.
        userAgent = "TiebaSDK/" + version + " (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    public static void initScreenInfo(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Takes the longer screen side so the limit holds in either orientation; 1080x1920 gives
        // 1920.
        maxImageSide = Math.max(dm.widthPixels, dm.heightPixels);
    }

    /**
     * The image download folder, handed to the image caches; null before initStorage.
     */
    public static File getCacheConfig() {
        return imageDir;
    }

    public static String getUserAgent() {
        return userAgent;
    }

    /**
     * 0 (no limit) before initScreenInfo.
     */
    public static int getMaxImageSide() {
        return maxImageSide;
    }
}
