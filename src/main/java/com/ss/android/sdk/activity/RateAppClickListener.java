/*
 * Dialog button handler used for the splash shortcut prompt. On click it opens the app store page
 * for this app's own package name, and onClick uses only the context.
 */
package com.ss.android.sdk.activity;

import android.content.Context;
import android.content.DialogInterface;

import com.ss.android.common.util.AppIntents;

class RateAppClickListener implements DialogInterface.OnClickListener {
    
    final SplashActivity activity;
    final Context context;
    
    RateAppClickListener(SplashActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
      AppIntents.openAppStore(context, context.getPackageName());
    }

}
