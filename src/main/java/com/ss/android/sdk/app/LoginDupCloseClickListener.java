/*
 * Dialog button handler whose only effect is logging login_dup_alert_close under the xiangping
 * tag.
 */
package com.ss.android.sdk.app;

import android.app.Activity;
import android.content.DialogInterface;

import com.ss.android.common.analytics.EventLogger;

final class LoginDupCloseClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    LoginDupCloseClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EventLogger.onEvent(this.activity, "xiangping", "login_dup_alert_close");
    }
}
