/*
 * Dialog button that opens FeedbackActivity on tab 2. It passes the app key plus the animation and
 * swipe flags given at construction, slides the new screen in from the right, and logs
 * login_dup_alert_help.
 */
package com.ss.android.sdk.app;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.ss.android.common.analytics.EventLogger;
import com.ss.android.newmedia.AppContext;
import com.ss.android.gallery.base.R;
import com.ss.android.newmedia.feedback.FeedbackActivity;

final class LoginDupHelpClickListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final boolean useAnim;
    final boolean useSwipe;

    LoginDupHelpClickListener(Activity activity, boolean useAnim, boolean useSwipe) {
        this.activity = activity;
        this.useAnim = useAnim;
        this.useSwipe = useSwipe;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.activity, FeedbackActivity.class);
        intent.putExtra("key_appkey", AppContext.getInstance().getAppInfo().getAppKey());
        intent.putExtra("use_anim", this.useAnim);
        intent.putExtra("use_swipe", this.useSwipe);
        intent.putExtra("tab_name", 2);
        this.activity.startActivity(intent);
        // overridePendingTransition must follow startActivity to apply to that launch; the event
        // is logged after both calls.
        this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        EventLogger.onEvent(this.activity, "xiangping", "login_dup_alert_help");
    }
}
