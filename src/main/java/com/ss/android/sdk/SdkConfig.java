package com.ss.android.sdk;

import com.ss.android.newmedia.AppContext;

/**
 * Per-app settings of the sdk layer.
 */
public class SdkConfig {

    /**
     * The suffix of the app's own deep-link scheme "snssdk&lt;suffix&gt;:", which is the app key;
     * empty before the app context exists.
     */
    public static String getSchemeSuffix() {
        AppContext appContext = AppContext.getInstance();
        String key = appContext != null ? appContext.getAppInfo().getAppKey() : null;
        // A null app key also gives the empty string, so callers never get null.
        return key != null ? key : "";
    }
}
