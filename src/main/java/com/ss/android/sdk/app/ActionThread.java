/*
 * Posts an item action to the item_action endpoint on its own thread and reports the result to a
 * Handler. The constructor packs its arguments into an ItemBundle. run passes that bundle to
 * sendAction, which retries on certain error codes, parses the reply into the bundle's fields and
 * returns whether the action counts as done. The bundle is sent as the message object, so the
 * receiver reads counts, flags and error codes from it.
 */
package com.ss.android.sdk.app;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.ss.android.common.util.NetworkUtils;
import com.ss.android.common.util.StringUtils;
import com.ss.android.newmedia.AppUtil;
import com.ss.android.sdk.ContentItem;
import com.ss.android.sdk.model.PlatformInfo;

public class ActionThread extends Thread {
    
    /**
     * List of ItemBundle entries; run uses it only when batchMode is true.
     */
    private ActionBatch batch;
    private boolean batchMode;
    
    private final Context appContext;
    private final Handler handler;
    /**
     * Single request built by the constructor; sendAction writes its results back into this
     * object.
     */
    private ItemBundle request;
    /**
     * Maximum number of attempts sendAction makes; zero or less makes it return false without
     * sending anything.
     */
    private int retryCount;

    public ActionThread(Context appContext, Handler handler, String action, long adId, ContentItem info, long mediaId, List platforms, int retryCount) {
        super("ActionThread2");
        this.batchMode = false;
        this.retryCount = 1;
        // The application context is kept so the thread does not hold an Activity while the
        // request runs.
        this.appContext = appContext.getApplicationContext();
        this.handler = handler;
        this.request = new ItemBundle(action, adId, info, platforms);
        // This value is later sent as ad_id, and only when it is positive.
        this.request.updateTime = mediaId;
        this.retryCount = retryCount;
    }
    
    /**
     * Joins each PlatformInfo key with commas, so keys a and b give "a,b". A null or empty list
     * gives an empty string, which sendAction treats as no sharing and sends no platform
     * parameter.
     */
    private static String joinPlatforms(List platforms) {
        StringBuilder builder = new StringBuilder();
        if (platforms != null) {
            boolean first = true;
            for (Iterator iterator = platforms.iterator(); iterator.hasNext();) {
                PlatformInfo platform = (PlatformInfo) iterator.next();
                if (!first) {
                    builder.append(",");
                }
                builder.append(platform.key);
                first = false;
            }
        }

        return builder.toString();
    }

    /**
     * Makes up to count attempts and stops at the first reply or non-retryable error. pageIndex is
     * reset to 18 before each attempt, so 18 remains when every attempt hits a retryable code.
     */
    private static boolean sendAction(ItemBundle item, Context context, int count) {
        boolean success = false;
        for (int i = 0; i < count; i++) {
            item.pageIndex = 18;
            try {
                // Without an action key nothing is sent and the method returns false.
                if (StringUtils.isEmpty(item.key)) {
                    break;
                }
                ArrayList nameValuePairs = new ArrayList();
                nameValuePairs.add(new BasicNameValuePair("action", item.key));
                nameValuePairs.add(new BasicNameValuePair("group_id", String.valueOf(item.post.groupId)));
                String tag = item.post.getTag();
                if (!StringUtils.isEmpty(tag)) {
                    nameValuePairs.add(new BasicNameValuePair("tag", tag));
                }
                if (item.updateTime > 0L) {
                    nameValuePairs.add(new BasicNameValuePair("ad_id", String.valueOf(item.updateTime)));
                }
                
                String platform = joinPlatforms(item.items);
                boolean share = false;
                if (!StringUtils.isEmpty(platform)) {
                    nameValuePairs.add(new BasicNameValuePair("platform", platform));
                    share = true;
                }
                String response = NetworkUtils.executePost(20480, "http://isub.service.example/2/data/item_action/", nameValuePairs);
                // An empty reply ends the loop with false. getString throws when message is
                // missing, and that throw is handled by the catch below.
                if ((response != null) && (response.length() != 0)) {
                    JSONObject result = new JSONObject(response);
                    String message = result.getString("message");
                    // hasMore stays true only when action_exist is empty. Each count defaults to
                    // -1 when the reply omits it.
                    item.hasMore = true;
                    item.nextCursor = result.optString("action_exist");
                    if (!StringUtils.isEmpty(item.nextCursor)) {
                        item.hasMore = false;
                    }
                    item.anchorIndex = result.optInt("digg_count", -1);
                    item.firstIndex = result.optInt("bury_count", -1);
                    item.lastIndex = result.optInt("repin_count", -1);
                    item.totalIndex = result.optInt("comment_count", -1);
                    // Without sharing, a non-success message falls through to the break after the
                    // try and the method returns false. With sharing the call counts as done
                    // either way: refreshing records whether the share succeeded, and errorCode
                    // becomes 105 for a session_expired reply and 18 otherwise.
                    if (!(share || "success".equals(message))) {
                        item.hasMore = false;
                    } else {
                        if (share) {
                            item.refreshing = "success".equals(message);
                            if (item.refreshing) {
                                item.errorMessage = result.optString("expired_platform", null);
                            } else {
                                item.errorCode = 18;
                                JSONObject data = result.optJSONObject("data");
                                if ((data != null) && ("session_expired".equals(data.optString("name")))) {
                                    item.errorCode = 105;
                                }
                            }
                        }
                        success = true;
                        break;
                    }
                } else {
                    break;
                }
            } catch (Throwable e) {
                // Codes 13 and 14 start the next attempt; any other code is stored in pageIndex
                // and stops the loop. Example: with count 3, two throws with code 13 followed by a
                // success reply give true.
                int code = AppUtil.getErrorCode(context, e);
                boolean timeout = (code == 13) || (code == 14);
                if (timeout) {
                    continue;
                }
                item.pageIndex = AppUtil.getErrorCode(context, e);
            }
            break;
        }

        return success;
    }

    /**
     * The result goes to the handler as message 1005 on success and 1006 on failure, with the
     * bundle as its object. In batch mode each item's status takes that code, and the whole batch
     * is sent once as message 1033. A null handler means no message is sent.
     */
    @Override
    public void run() {
        if (batchMode) {
            for (int i = 0, count = batch.items.size(); i < count; i++) {
                ItemBundle info = (ItemBundle) batch.items.get(i);
                info.status = sendAction(info, appContext, retryCount) ? 1005 : 1006;
            }
            if (handler != null) {
                Message message = handler.obtainMessage(1033, batch);
                handler.sendMessage(message);
            }
        } else {
            boolean success = sendAction(request, appContext, retryCount);
            if (handler != null) {
                Message message = handler.obtainMessage(success ? 1005 : 1006, request);
                handler.sendMessage(message);
            }
        }
    }
}
