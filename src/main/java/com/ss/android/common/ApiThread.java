/*
 * Base thread for network calls. Subclasses set the target with setUrl before calling either
 * request overload. Both overloads fetch the reply as a string through NetworkUtils, capped at
 * MAX_RESPONSE_LENGTH, and the static helpers then read status and flag fields from the JSON.
 */
package com.ss.android.common;

import android.os.Handler;

import com.ss.android.common.util.NetworkUtils;
import com.ss.android.common.util.StringUtils;

import java.io.IOException;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiThread extends Thread {
    /** Largest reply request() reads, in bytes. */
    static final int MAX_RESPONSE_LENGTH = 512 * 1024;

    /** Where the thread posts its result, for subclasses made with one. */
    protected Handler handler;
    private String url;

    protected ApiThread() {
        // Every instance is named "ApiThread"; the Handler constructor chains here so it gets the
        // same name.
        super("ApiThread");
    }

    protected ApiThread(Handler handler) {
        this();
        this.handler = handler;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** GET of the url set with setUrl. */
    protected String request() throws IOException {
        return NetworkUtils.executeGet(MAX_RESPONSE_LENGTH, url);
    }

    /** POST of params to the url set with setUrl. */
    protected String request(List<BasicNameValuePair> params) throws IOException {
        return NetworkUtils.executePost(MAX_RESPONSE_LENGTH, url, params);
    }

    /** A non-empty JSON reply whose "message" is "success". */
    protected boolean isValidResponse(String response) {
        if (StringUtils.isEmpty(response)) {
            return false;
        }
        try {
            // isSuccess throws JSONException when "message" is missing, so a malformed reply and
            // one without the field both yield false.
            return isSuccess(new JSONObject(response));
        } catch (JSONException e) {
            return false;
        }
    }

    public static boolean isSuccess(JSONObject json) throws JSONException {
        return "success".equals(json.get("message"));
    }

    public static boolean optFlag(JSONObject json, String key, boolean defaultValue) {
        if (json != null && !json.isNull(key)) {
            // A number of 1 or more means true and 0 means false. Anything below 0, including the
            // -1 that optInt returns for a non-number, falls through to optBoolean, so "true"
            // yields true and -3 yields defaultValue.
            int intValue = json.optInt(key, -1);
            if (intValue >= 1) {
                return true;
            } else if (intValue == 0) {
                return false;
            } else {
                return json.optBoolean(key, defaultValue);
            }
        }
        // A null json, or a missing or null key, returns defaultValue.
        return defaultValue;
    }

    public static boolean hasMore(JSONObject json, boolean defaultValue) {
        return optFlag(json, "has_more", defaultValue);
    }
}
