/*
 * Delivers banner results to a BannerListener held only weakly, so a pending message does not keep
 * the listener reachable.
 */
package com.ss.android.newmedia.notify;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakMessageHandler extends Handler {

    /** 通知监听者 */
    protected WeakReference listenerRef;

    public WeakMessageHandler(BannerListener l) {
        listenerRef = new WeakReference(l);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        BannerListener listener = (BannerListener) listenerRef.get();
        // Once the listener is collected, messages are dropped. A what value of 1 is failure;
        // anything else reads json_str and data.
        if (listener != null) {
            if (msg.what == 1) {
                listener.onResult(false, null, null);
            } else {
                Bundle b = msg.getData();
                listener.onResult(true, b.getString("json_str"),
                        b.getParcelableArrayList("data"));
            }
        }
    }
}
