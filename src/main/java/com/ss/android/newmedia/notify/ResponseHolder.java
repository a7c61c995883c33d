/*
 * Plain holder for a response's JSON, extra JSON and success flag.
 */
package com.ss.android.newmedia.notify;

import org.json.JSONObject;

public class ResponseHolder {
    public JSONObject json = null;
    public JSONObject extraJson = null;
    public boolean success;
}
