/*
 * Background thread that asks an update service how many new items exist for each tag. The
 * constructor turns the tags into a tag-timestamp query string and a map of TagInfo copies keyed
 * by tag name. run sends one GET, sets updateCount on the copies the server answered for, drops
 * the rest, and posts the map as message 1015 to resultHandler. A skipped request, an empty
 * response, a message other than success or any thrown error instead posts 1016 with an error code
 * in arg1. WeakListenerHandler handles both message codes.
 */
package com.ss.android.sdk.app;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.ss.android.common.util.NetworkUtils;
import com.ss.android.common.util.StringUtils;
import com.ss.android.newmedia.AppUtil;
import com.ss.android.newmedia.data.TagInfo;
import com.ss.android.sdk.ItemTypeProvider;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UpdateCheckThread extends Thread
{
    final Context appContext;
    final Handler resultHandler;
    final int itemType;
    String timestampTag;
    Map pendingUpdates;

    public UpdateCheckThread(Context context, Handler resultHandler, ItemTypeProvider itemTypeProvider, List tags)
    {
        // Stores the application context only, so the thread holds no activity.
        this.appContext = context.getApplicationContext();
        this.resultHandler = resultHandler;
        this.itemType = itemTypeProvider.getValue();
        this.timestampTag = buildTimestampTag(tags);
        this.pendingUpdates = new HashMap<>();
        // tags must be a non-null list of TagInfo, because this loop reads it directly. Unnamed
        // tags are skipped, and if two tags share a name, the later copy replaces the earlier one.
        for (TagInfo tag : (List<TagInfo>) tags)
        {
            if (!StringUtils.isEmpty(tag.tag))
            {
                TagInfo copy = new TagInfo();
                copy.tag = tag.tag;
                copy.timestamp = tag.timestamp;
                this.pendingUpdates.put(tag.tag, copy);
            }
        }
    }

    // Builds "tag-timestamp|tag-timestamp..." from the tags with a non-empty name.
    public static String buildTimestampTag(List tags)
    {
        String result;
        if (tags != null && !tags.isEmpty())
        {
            StringBuilder builder = new StringBuilder();
            boolean first = true;
            for (TagInfo tag : (List<TagInfo>) tags)
            {
                if (!StringUtils.isEmpty(tag.tag))
                {
                    long timestamp = tag.timestamp;
                    // Negative timestamps are sent as 0. For tags a (12), b (-5) and an unnamed
                    // one (3), the result is "a-12|b-0".
                    if (timestamp < 0L)
                        timestamp = 0L;
                    if (!first)
                        builder.append("|");
                    first = false;
                    builder.append(tag.tag).append("-").append(timestamp);
                }
            }
            result = builder.toString();
        }
        else
        {
            // A null or empty list gives an empty string, which makes run skip the request and
            // report the default error.
            result = "";
        }
        return result;
    }

    @Override
    public void run()
    {
        int errorCode;
        try
        {
            // 18 is the code reported when no request is made or the reply does not read success.
            errorCode = 18;
            if (!StringUtils.isEmpty(this.timestampTag))
            {
                StringBuilder builder = new StringBuilder("http://updates.example/2/data/get_updates/");
                builder.append("?item_type=").append(this.itemType);
                // Uri.encode escapes the pipe separators in the tag string.
                builder.append("&tag_timestamp=").append(Uri.encode(this.timestampTag));
                String response = NetworkUtils.executeGet(51200, builder.toString());
                if (!StringUtils.isEmpty(response))
                {
                    JSONObject json = new JSONObject(response);
                    // A missing message, data or updates field throws, which the catch turns into
                    // an error code.
                    if ("success".equals(json.getString("message")))
                    {
                        JSONObject data = json.getJSONObject("data");
                        JSONObject updates;
                        if (data != null)
                            updates = data.getJSONObject("updates");
                        else
                            updates = null;
                        if (updates != null)
                        {
                            Iterator iterator = this.pendingUpdates.entrySet().iterator();
                            while (iterator.hasNext())
                            {
                                TagInfo value = (TagInfo) ((Map.Entry) iterator.next()).getValue();
                                // Tags absent from updates read as -1 and are removed. With
                                // updates {a: 3} and tags a and b, a gets 3 and b is dropped.
                                int count = updates.optInt(value.tag, -1);
                                if (count < 0)
                                {
                                    iterator.remove();
                                    continue;
                                }
                                value.updateCount = count;
                            }
                        }
                        // The same map the constructor built is posted, even when no tags remain
                        // in it.
                        Message message = this.resultHandler.obtainMessage(1015);
                        message.obj = this.pendingUpdates;
                        this.resultHandler.sendMessage(message);
                        return;
                    }
                }
            }
        }
        catch (Throwable e)
        {
            // Any throwable, including JSON errors, is converted to a code by
            // AppUtil.getErrorCode.
            errorCode = AppUtil.getErrorCode(this.appContext, e);
        }
        Message message = this.resultHandler.obtainMessage(1016);
        message.arg1 = errorCode;
        this.resultHandler.sendMessage(message);
    }
}
