package com.baidu.android.common.util;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

/**
 * Device parameters shared by Baidu components.
 */
public class CommonParam {
    /**
     * The CUID is the device's ANDROID_ID, or a random UUID where the device has none; callers
     * keep the value they get.
     */
    public static String getCUID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty ANDROID_ID counts as missing too. The UUID is new on every call and is not
        // stored here.
        if (id == null || id.length() == 0) {
            id = UUID.randomUUID().toString();
        }
        return id;
    }
}
