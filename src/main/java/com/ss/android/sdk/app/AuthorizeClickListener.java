/*
 * Dialog button handler that dismisses the dialog. When the controller marks an expired platform,
 * it opens AuthorizeActivity with that platform's key as the platform extra.
 */
package com.ss.android.sdk.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.ss.android.sdk.activity.AuthorizeActivity;

class AuthorizeClickListener implements DialogInterface.OnClickListener {
    final SpipeData shareController;
    final Context context;

    AuthorizeClickListener(SpipeData shareController, Context context) {
        this.shareController = shareController;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (this.shareController.expiredIndex >= 0) {
            Intent intent = new Intent(this.shareController.appContext, AuthorizeActivity.class);
            intent.putExtra("platform", this.shareController.platforms[this.shareController.expiredIndex].key);
            context.startActivity(intent);
        }
        // The index is reset to -1 in every case, so the same expiry is not acted on twice.
        this.shareController.expiredIndex = -1;
    }
}
