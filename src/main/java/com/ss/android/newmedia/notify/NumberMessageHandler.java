/*
 * Unpacks NumberQueryThread messages into a NumberListener call; with no listener, every message
 * is ignored.
 */
package com.ss.android.newmedia.notify;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class NumberMessageHandler extends Handler {
    /** 通知监听者 */
    protected NumberListener listener;

    public NumberMessageHandler(NumberListener l) {
        listener = l;
    }

    @Override
    public void handleMessage(Message msg) {
        if (null != listener) {
            super.handleMessage(msg);

            // A what value of 1 means failure, reported with error code 1 and a zero count.
            // Anything else is read as success, and tags or counts may be null when the response
            // lacked them.
            if (msg.what == 1) {
                listener.onResult(false, 0, 1, null, null);
            } else {
                Bundle b = msg.getData();
                int n = b.getInt(NumberQueryThread.NUMBER);
                String[] tags = b.getStringArray(NumberQueryThread.TAGS);
                int[] updateNumbers = b.getIntArray(NumberQueryThread.UPDATE_NUMBERS);
                listener.onResult(true, n, 0, tags, updateNumbers);
            }
        }
    }
}
