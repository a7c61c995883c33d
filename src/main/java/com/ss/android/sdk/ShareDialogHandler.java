package com.ss.android.sdk;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Hands posting results to a share dialog, holding it weakly so a pending message does not keep a
 * closed dialog alive.
 */
class ShareDialogHandler extends Handler {
    private final WeakReference<AbstractShareDialog> dialogRef;

    /**
     * The no-argument Handler binds to the creating thread's looper, so create this on the
     * dialog's thread.
     */
    ShareDialogHandler(AbstractShareDialog dialog) {
        dialogRef = new WeakReference<AbstractShareDialog>(dialog);
    }

    @Override
    public void handleMessage(Message msg) {
        AbstractShareDialog dialog = dialogRef.get();
        // Once the dialog has been collected, the message is dropped.
        if (dialog != null) {
            dialog.handleMessage(msg);
        }
    }
}
