/*
 * Parses a server reply into a list of feedback items, keeping the array's order and skipping
 * entries that are not JSON objects.
 */
package com.ss.android.newmedia.feedback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The feedback conversation the server returned, oldest first.
 */
public class FeedbackMessage {
    public final List<FeedbackItem> items = new ArrayList<FeedbackItem>();

    static FeedbackMessage fromJson(JSONObject json) {
        FeedbackMessage message = new FeedbackMessage();
        // A reply without a "data" array gives an empty message, never null.
        JSONArray data = json.optJSONArray("data");
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject object = data.optJSONObject(i);
                if (object != null) {
                    message.items.add(FeedbackItem.fromJson(object));
                }
            }
        }
        return message;
    }
}
