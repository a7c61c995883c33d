package com.ss.android.gallery.base.view.gif;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Shows the view's current frame on the UI thread whenever the decode side sends a message.
 */
class NotifyHandler extends Handler {
    private final FileOnlyGifView view;

    NotifyHandler(FileOnlyGifView view) {
        // Bound to the main looper, so updateBitmap runs on the UI thread whichever thread sends
        // the message.
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        view.updateBitmap();
    }
}
