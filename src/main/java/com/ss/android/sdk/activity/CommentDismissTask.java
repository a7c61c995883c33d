/*
 * Runnable that closes the comment activity's dialog, taken from commentDialogRef, if the activity
 * is not destroyed and the dialog is showing. A null reference or a cleared dialog skips the
 * dismiss, and any exception is swallowed.
 */
package com.ss.android.sdk.activity;

import android.app.Dialog;

class CommentDismissTask implements Runnable {
    
    final CommentActivity activity;
    
    CommentDismissTask(CommentActivity act) {
        this.activity = act;
    }

    @Override
    public void run() {
        try {
            if (!activity.wasDestroyed() && activity.commentDialogRef != null) {
                Dialog dialog = activity.commentDialogRef.get();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
        }
    }
    
}
