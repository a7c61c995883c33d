/*
 * When the shortcut prompt is dismissed, by either button or by cancelling, the splash flow
 * continues through proceedToSplash.
 */
package com.ss.android.sdk.activity;

import android.content.DialogInterface;

class SplashDismissListener implements DialogInterface.OnDismissListener {
    
    final SplashActivity activity;

    SplashDismissListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.proceedToSplash();
    }
    
}
