/*
 * Dialog button that dismisses the dialog. When the controller marks an expired platform, it
 * stamps that platform's expireTime with the current time and saves the controller state; the
 * marker is then reset to -1.
 */
package com.ss.android.sdk.app;

import android.content.DialogInterface;

class PlatformDismissClickListener implements DialogInterface.OnClickListener {
    final SpipeData shareController;

    PlatformDismissClickListener(SpipeData shareController) {
        this.shareController = shareController;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (this.shareController.expiredIndex >= 0) {
            this.shareController.platforms[this.shareController.expiredIndex].expireTime = System.currentTimeMillis();
            this.shareController.saveState(this.shareController.appContext);
        }
        this.shareController.expiredIndex = -1;
    }
}
