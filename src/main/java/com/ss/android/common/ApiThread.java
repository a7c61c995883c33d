package com.ss.android.common;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiThread extends Thread {
    protected ApiThread() {
        super("ApiThread");
    }

    /**
     * Throws JSONException when "message" is absent; returns true only for the exact string
     * "success".
     */
    public static boolean isSuccess(JSONObject obj) throws JSONException {
        return "success".equals(obj.get("message"));
    }

    public static boolean optFlag(JSONObject obj, String key, boolean defaultValue) {
        if (obj != null && !obj.isNull(key)) {
            // A numeric value of 1 or more means true and 0 means false; anything else (including
            // non-numbers) falls back to boolean parsing.
            int intValue = obj.optInt(key, -1);
            if (intValue >= 1) {
                return true;
            } else if (intValue == 0) {
                return false;
            } else {
                return obj.optBoolean(key, defaultValue);
            }
        }
        return defaultValue;
    }

    public static boolean hasMore(JSONObject obj, boolean defaultValue) {
        return optFlag(obj, "has_more", defaultValue);
    }
}
