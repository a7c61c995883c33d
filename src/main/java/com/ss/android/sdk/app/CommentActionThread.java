/*
 * Background thread that sends one action for a single comment to the comment_action endpoint and
 * reports back through a Handler. The constructor captures the comment's id and a weak reference
 * in a CommentActionData, and run() fills that object from the JSON reply. After a successful
 * reply the handler first gets message 1011; whenever a handler is set, it then gets message 1012
 * with a result code. Both messages carry the same CommentActionData object.
 */
package com.ss.android.sdk.app;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ss.android.common.util.Logger;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.common.util.StringUtils;
import com.ss.android.newmedia.AppUtil;
import com.ss.android.sdk.model.Comment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class CommentActionThread extends Thread
{
    private final Context appContext;
    private final Handler handler;
    private final CommentActionData commentData;
    private final long groupId;

    public CommentActionThread(Context context, Handler handler, String action,
            Comment comment, long groupId)
    {
        super("CommentActionThread");
        // Only the application context is kept, and run() uses it only to look up an error code.
        appContext = context.getApplicationContext();
        this.handler = handler;
        WeakReference<Comment> listenerRef = new WeakReference<Comment>(comment);
        // comment.id is read here, so a null comment throws in the constructor and not on the
        // thread.
        commentData = new CommentActionData(action, comment.id, listenerRef);
        this.groupId = groupId;
    }

    @Override
    public void run() {
        // result code sent with the final message
        int errorCode = 18;
        try {
            // With an empty action nothing is sent, and only message 1012 goes out, with the
            // default code.
            if (!StringUtils.isEmpty(commentData.action))
            {
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("comment_id", String.valueOf(commentData.commentId)));
                params.add(new BasicNameValuePair("action",commentData.action));
                // group_id is added only for positive ids; with 0 or a negative id it is left out.
                if (groupId > 0)
                    params.add(new BasicNameValuePair("group_id", String.valueOf(groupId)));
                String response = NetworkUtils.executePost(8 * 1024, "http://api.example/2/data/comment_action/", params);
                
                // A null or empty reply leaves success false and sends only message 1012 with the
                // default code.
                if (response != null && response.length() != 0)
                {
                    JSONObject object = new JSONObject(response);
                    String message = object.getString("message");
                    // Success requires the message field to be exactly "success"; any other value
                    // is logged, and no 1011 message is sent.
                    commentData.success = "success".equals(message);
                    if (!commentData.success)
                    {
                        Logger.log("snssdk", "comment_action error: "+response);
                    }
                    else
                    {
                        commentData.actionExist = object.optString("action_exist");
                        // A non-empty action_exist turns success back to false, but the counts are
                        // still read and message 1011 is still sent.
                        if (!StringUtils.isEmpty(commentData.actionExist))
                            commentData.success = false;
                        commentData.diggCount = object.optInt("digg_count", -1);
                        commentData.buryCount = object.optInt("bury_count", -1);
                        commentData.userDigg = object.optInt("user_digg", -1);
                        commentData.userBury = object.optInt("user_bury", -1);
                        if (handler != null)
                        {
                            Message msg = handler.obtainMessage(1011, commentData);
                            handler.sendMessage(msg);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Any exception, including a network failure or a JSONException from a missing message
            // key, replaces the default with a code derived from the exception.
            errorCode = AppUtil.getErrorCode(appContext, e);
        }

        if (handler != null)
        {
            // For example, a successful reply gives 1011 and then 1012 with resultCode 18, while a
            // thrown exception gives only 1012 with the code from AppUtil.
            commentData.resultCode = errorCode;
            Message msg = handler.obtainMessage(1012, commentData);
            handler.sendMessage(msg);
        }
    }
}
