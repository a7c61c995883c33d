/*
 * Background thread that posts one share or comment for a ContentItem to the server and reports
 * the outcome to a Handler. The constructor joins the platform keys into one comma-separated
 * string. run builds the form parameters, posts them with NetworkUtils.executePost and parses the
 * JSON reply. On success it sends message 1009 carrying a parsed Comment; on any other outcome it
 * sends 1010 with an error code in arg1. Both messages carry the caller's request code in arg2.
 */
package com.ss.android.sdk.app;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ss.android.common.util.Logger;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.common.util.StringUtils;
import com.ss.android.newmedia.AppUtil;
import com.ss.android.sdk.ContentItem;
import com.ss.android.sdk.model.Comment;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class PostMessageThread extends Thread {
    final Handler mHandler;
    final Context mAppContext;
    final String mPlatform;
    final String mText;
    final ContentItem mItem;
    final String mAction;
    final int mRequestCode;
    final boolean mIsComment;
    final long mReplyToCommentId;
    final long mAdId;

    public PostMessageThread(Context context, Handler handler, List platforms, String text,
            ContentItem item, long adId, String action, boolean isComment, int requestCode,
            long replyToCommentId) {
        super();
        mHandler = handler;
        mAppContext = context.getApplicationContext();
        mPlatform = joinWithComma(platforms);
        mAction = action;
        mText = text;
        mIsComment = isComment;
        mRequestCode = requestCode;
        mReplyToCommentId = replyToCommentId;
        mItem = item;
        mAdId = adId;
    }

    /**
     * A list of a and b gives "a,b". A null or empty list gives an empty string, and run then
     * omits the platform parameter.
     */
    private static String joinWithComma(List platforms) {
        StringBuilder sb = new StringBuilder();
        if (platforms != null) {
            boolean first = true;
            for (String platform : (List<String>) platforms) {
                if (!first) {
                    sb.append(",");
                }
                sb.append(platform);
                first = false;
            }
        }
        return sb.toString();
    }

    @Override
    public void run() {
        List<NameValuePair> args = new ArrayList<NameValuePair>();
        if (!StringUtils.isEmpty(mPlatform)) {
            args.add(new BasicNameValuePair("platform", mPlatform));
        }
        // Requires a non-null item, since group_id is always sent.
        args.add(new BasicNameValuePair("group_id", String.valueOf(mItem.groupId)));
        if (mAdId>0){
            args.add(new BasicNameValuePair("ad_id", String.valueOf(mAdId)));
        }
        String tag = mItem.tag;
        if (!StringUtils.isEmpty(tag)) {
            args.add(new BasicNameValuePair("tag", tag));
        }
        if (!StringUtils.isEmpty(mText)) {
            args.add(new BasicNameValuePair("text", mText));
        }
        if (mIsComment) {
            args.add(new BasicNameValuePair("is_comment", "0"));
        } else {
            args.add(new BasicNameValuePair("is_comment", "1"));
        }
        if (!StringUtils.isEmpty(mAction)) {
            args.add(new BasicNameValuePair("action", mAction));
        }
        if (mReplyToCommentId > 0) {
            args.add(new BasicNameValuePair("reply_to_comment_id",
                    String.valueOf(mReplyToCommentId)));
        }
        // Fallback code when the reply is empty, is neither success nor error, or is an error
        // other than session expiry.
        int errorCode = 18;
        try {
            String response = NetworkUtils.executePost(1024,
                    "https://isub.service.example/2/data/post_message/", args);
            if (response != null && response.length() != 0) {
                JSONObject responseJson = new JSONObject(response);
                String type = responseJson.getString("message");
                // A null fallback leaves expiredPlatform null when the field is absent, and that
                // decides between 108 and 105 below.
                String expiredPlatform = responseJson.optString("expired_platform",
                        null);
                if ("error".equals(type)) {
                    JSONObject data = responseJson.getJSONObject("data");
                    String errTp = data.optString("name");
                    // A session_expired error becomes 108 if the reply named an expired platform,
                    // or 105 otherwise.
                    if ("session_expired".equals(errTp)) {
                        if (expiredPlatform != null) {
                            errorCode = 108;
                        } else {
                            errorCode = 105;
                        }
                    } else {
                        Logger.e("snssdk", "post_message error: " + response);
                    }
                } else if ("success".equals(type)) {
                    JSONObject data = responseJson.getJSONObject("data");
                    Comment post = new Comment();
                    post.parseJson(data);
                    // A missing or non-positive group id in the reply falls back to the item's own
                    // id.
                    if (post.groupId <= 0) {
                        post.groupId = mItem.groupId;
                    }
                    post.itemKey = mItem.getKey();
                    Message msg = mHandler
                            .obtainMessage(1009, post);
                    // A success can still report an expired platform: arg1 is set to 108 and the
                    // platform is stored on the Comment.
                    if (expiredPlatform != null) {
                        post.expiredPlatform = expiredPlatform;
                        msg.arg1 = 108;
                    }
                    msg.arg2 = mRequestCode;
                    mHandler.sendMessage(msg);
                    // Returning here keeps the failure message below from also being sent.
                    return;
                } else {
                    Logger.e("snssdk", "post_message fail: " + response);
                }
            }
        } catch (Throwable th) {
            // Any throwable, including a JSONException from a missing message or data field, is
            // mapped to a code by AppUtil.getErrorCode.
            errorCode = AppUtil.getErrorCode(mAppContext, th);
        }
        Message msg = mHandler
                .obtainMessage(1010);
        msg.arg1 = errorCode;
        msg.arg2 = mRequestCode;
        mHandler.sendMessage(msg);
    }

}
