/*
 * Fetches one comment page on a background thread. It builds a GET request from the fields of a
 * CommentResponse, parses the JSON reply, and writes the results back into that same object. It
 * then posts the object to the handler in every case, so the owner should read the response only
 * after the message arrives. A failure leaves behind any fields set before it failed.
 */
package com.ss.android.sdk.app;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.ss.android.common.util.NetworkUtils;
import com.ss.android.common.util.StringUtils;
import com.ss.android.newmedia.AppUtil;
import com.ss.android.sdk.comment.CommentResponse;
import com.ss.android.sdk.model.Comment;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads one page of comments for response.item and fills the same CommentResponse: 1003 on
 * success, 1004 with errorCode on failure. listType 1 pages the hot list into hotComments; -1 pages
 * the recent list into recentComments, with the hot list of the first page in hotComments.
 */
public class CommentLoadThread extends Thread {
    static final String URL = "http://isub.service.example/2/data/get_comments/";

    private final Context appContext;
    private final Handler handler;
    private final CommentResponse response;

    public CommentLoadThread(Context context, Handler handler, CommentResponse response) {
        super("CommentLoadThread");
        // Keeps the application context, so the thread holds no reference to the caller's
        // activity.
        this.appContext = context.getApplicationContext();
        this.handler = handler;
        this.response = response;
    }

    @Override
    public void run() {
        boolean success = false;
        // Set before the request, so an empty reply or one that is not "success" still carries an
        // error code.
        response.errorCode = 18;
        try {
            StringBuilder url = new StringBuilder(URL);
            url.append("?group_id=").append(response.item.groupId);
            String tag = response.item.getTag();
            if (!StringUtils.isEmpty(tag)) {
                // The tag is optional and URL-encoded when present.
                url.append("&tag=").append(Uri.encode(tag));
            }
            url.append("&list_type=").append(response.listType);
            url.append("&offset=").append(response.offset);
            url.append("&count=").append(response.count);
            String body = NetworkUtils.executeGet(65536, url.toString());
            if (!StringUtils.isEmpty(body)) {
                JSONObject result = new JSONObject(body);
                // getString throws when "message" is missing, which ends up in the catch as a
                // failure.
                if ("success".equals(result.getString("message"))) {
                    JSONObject data = result.getJSONObject("data");
                    response.hotComments = parseComments(data.optJSONArray("hot_comments"));
                    response.recentComments = parseComments(data.optJSONArray("recent_comments"));
                    // fetchedCount counts the list being paged: listType 1 pages the hot list, any
                    // other value the recent one. For example, listType -1 with 5 hot and 20
                    // recent comments gives 20.
                    ArrayStateList page = response.listType == 1
                            ? response.hotComments : response.recentComments;
                    response.fetchedCount = page.items.size();
                    response.totalCount = data.optInt("total_number");
                    response.hasMore = data.optBoolean("has_more");
                    response.digged = data.optInt("user_digg") > 0;
                    success = true;
                }
            }
        } catch (Throwable t) {
            // Catching Throwable means any network, JSON or parse error still ends in the failure
            // message below.
            response.errorCode = AppUtil.getErrorCode(appContext, t);
        }
        // The response travels as the message object and is sent on both paths.
        Message msg = handler.obtainMessage(success ? 1003 : 1004, response);
        handler.sendMessage(msg);
    }

    private ArrayStateList parseComments(JSONArray array) throws Exception {
        ArrayStateList list = new ArrayStateList();
        // A missing array yields an empty list rather than null, so the items.size() call above
        // cannot fail.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                Comment comment = new Comment();
                comment.parseJson(array.getJSONObject(i));
                // The item key comes from the request, not from the JSON.
                comment.itemKey = response.item.getKey();
                list.items.add(comment);
            }
        }
        return list;
    }
}
