/*
 * Queries update counts on a background thread. run sends either the given tag timestamp or
 * hours=2 as the request parameter, then passes a valid body to parseResponse. parseResponse reads
 * the total and per-tag counts from the data object and posts them in a Bundle under the NUMBER,
 * TAGS and UPDATE_NUMBERS keys. An invalid body or any thrown error posts an empty message with
 * what 1.
 */
package com.ss.android.newmedia.notify;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ss.android.common.ApiThread;
import com.ss.android.common.util.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class NumberQueryThread extends ApiThread {

    private String url = "http://ichannel.example/service/2/app_notify/";
    public static final String NUMBER = "number";
    public static final String TAGS = "tags";
    public static final String UPDATE_NUMBERS = "update_numbers";

    String timestamp = null;

    protected int number = 0;
    public String[] tags;
    public int[] updateNumbers;

    public NumberQueryThread(Handler handler, String timestamp) {
        super(handler);
        this.timestamp = timestamp;
    }

    protected void parseResponse(String json) {
        try {
            JSONObject js = new JSONObject(json);
            js = js.getJSONObject("data");
            if (js.isNull("update_number") == false) {
                number = js.getInt("update_number");
            }

            // Tags and counts are parallel arrays built in key iteration order; for example,
            // {"a":3,"b":null} gives tags [a, b] and counts [3, 0], since null values keep the
            // zero.
            if (js.isNull("update_numbers") == false) {
                js = js.getJSONObject("update_numbers");

                ArrayList<String> list = new ArrayList<String>();
                Iterator<String> iterator = js.keys();
                while (iterator.hasNext()) {
                    list.add(iterator.next());
                }
                tags = new String[list.size()];
                updateNumbers = new int[tags.length];
                for (int i = 0; i < updateNumbers.length; ++i) {
                    updateNumbers[i] = 0;
                }
                tags = list.toArray(tags);

                for (int i = 0; i < tags.length; ++i) {
                    if (js.isNull(tags[i]) == false) {
                        updateNumbers[i] = js.getInt(tags[i]);
                    }
                }
            }
        } catch (JSONException e) {
        }

        // This is reached even after a JSON error, so the message goes out as a success with
        // whatever was filled, such as count 0 and null tags when data is missing.
        Message message = new Message();
        Bundle b = new Bundle();
        b.putInt(NUMBER, number);
        b.putStringArray(TAGS, tags);
        b.putIntArray(UPDATE_NUMBERS, updateNumbers);
        message.setData(b);
        handler.sendMessage(message);
    }

    @Override
    public void run() {

        List<BasicNameValuePair> param = new ArrayList<BasicNameValuePair>();
        // Without a timestamp, the request sends hours=2 in its place.
        if (timestamp != null) {
            param.add(new BasicNameValuePair("tag_timestamp", timestamp));
            Logger.debug("NumberQueryThread", "tag_timestamp=" + timestamp);
        } else {
            param.add(new BasicNameValuePair("hours", "2"));
        }

        super.setUrl(url);
        try {
            String json = request(param);
            if (!isValidResponse(json)) {
                handler.sendEmptyMessage(1);
            } else {
                parseResponse(json);
            }
        } catch (Throwable e) {
            handler.sendEmptyMessage(1);
        }
    }
}
