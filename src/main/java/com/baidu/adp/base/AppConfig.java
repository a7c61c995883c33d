package com.baidu.adp.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.baidu.adp.lib.util.BitmapCache;

/**
 * Application-wide ADP settings. Before any application is attached a default instance answers,
 * with debug mode off, so getInstance never returns null.
 */
public class AppConfig {
    private static AppConfig instance;
    private boolean debugMode = false;

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /**
     * Makes this object the instance; debug mode follows the application's debuggable flag, and
     * the resource bitmap cache gets the application to decode from.
     */
    public void attachApplication(Application application) {
        // Replaces any default instance made earlier, so later getInstance calls return this
        // object and its debug flag.
        instance = this;
        // Debug mode is on only when the host application is built debuggable.
        debugMode = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        BitmapCache.getInstance().setContext(application);
    }

    public boolean isDebugMode() {
        return debugMode;
    }
}
