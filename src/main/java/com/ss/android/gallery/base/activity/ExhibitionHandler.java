/*
 * Handler that forwards each message to an ExhibitionActivity2's handleProgressMessage. It holds
 * the activity only weakly, so a queued message does not keep the activity alive, and once the
 * activity has been collected, messages are dropped.
 */
package com.ss.android.gallery.base.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class ExhibitionHandler extends Handler {
    WeakReference activityRef;

    public ExhibitionHandler(ExhibitionActivity2 exhibitionactivity2) {
        activityRef = new WeakReference(exhibitionactivity2);
    }

    @Override
    public void handleMessage(Message message) {
        ExhibitionActivity2 activity = (ExhibitionActivity2) activityRef.get();
        if (activity != null) {
            activity.handleProgressMessage(message);
        }
    }
}
