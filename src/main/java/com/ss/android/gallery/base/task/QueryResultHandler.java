/*
 * Turns what 10 and 11 messages from GalleryQueryThread into onQueryResult calls, passing the
 * posted query with success true or false. Other messages are ignored. The callback runs on the
 * thread whose Looper the handler was created on.
 */
package com.ss.android.gallery.base.task;

import android.os.Handler;
import android.os.Message;

import com.ss.android.gallery.base.data.GalleryQuery;

public class QueryResultHandler extends Handler{
    private final QueryCallback listener;

    public QueryResultHandler(QueryCallback listener) {
        this.listener = listener;
    }

    public void handleMessage(Message message) {
        if(message.what == 10 || message.what == 11) {
            GalleryQuery query = (GalleryQuery)message.obj;
            QueryCallback callback = this.listener;
            boolean success;
            if(message.what == 10) {
                success = true;
            } else {
                success = false;
            }

            callback.onQueryResult(success, query);
        }

    }
}
