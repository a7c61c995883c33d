/*
 * Runnable that dismisses the dialog in a BaseActivity's dialogRef when the activity is not
 * destroyed and the dialog is showing. A missing reference or dialog skips the dismiss, and
 * exceptions are swallowed, so a late run does nothing visible.
 */
package com.ss.android.sdk.activity;

import android.app.Dialog;

import com.ss.android.common.activity.BaseActivity;

class DialogDismissTask implements Runnable {
    
    final BaseActivity activity;
    DialogDismissTask(BaseActivity act) {
        this.activity = act;
    }
    
    @Override
    public void run() {
        try {
            if (!activity.wasDestroyed() && activity.dialogRef != null) {
                Dialog dialog = activity.dialogRef.get();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
        }
    }

}
