/*
 * Dialog button handler that starts LoginActivity from the context given at construction; it does
 * not touch the dialog itself.
 */
package com.ss.android.sdk.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.ss.android.sdk.activity.LoginActivity;

final class LoginRedirectClickListener implements DialogInterface.OnClickListener {
    final Context context;

    LoginRedirectClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.context, LoginActivity.class);
        this.context.startActivity(intent);
    }
}
