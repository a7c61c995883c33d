package com.ss.android.common.share;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of a share dialog that reports the steps of a share to its {@link ShareListener}.
 */
public class ShareDialog extends Dialog {
    protected final ShareListener listener;

    /**
     * listener may be null; reportStatus then reports nothing.
     */
    public ShareDialog(Context context, ShareListener listener) {
        super(context);
        this.listener = listener;
    }

    /** clickTo is the share target the user chose; status as in {@link ShareListener}. */
    protected void reportStatus(int clickTo, int status) {
        // Reports go to the listener given at construction.
        if (listener != null) {
            listener.onShareStatus(this, clickTo, status);
        }
    }
}
