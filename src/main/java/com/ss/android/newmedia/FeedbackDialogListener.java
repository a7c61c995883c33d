/*
 * Handles the view button of the new-feedback notice: clears the app's new-feedback flag and opens
 * the feedback screen on its replies tab.
 */
package com.ss.android.newmedia;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.ss.android.newmedia.feedback.FeedbackActivity;

/**
 * The "view" button of the new-feedback notice: opens the feedback screen on its replies tab.
 */
class FeedbackDialogListener implements DialogInterface.OnClickListener {
    final AlertManager manager;
    final Context context;

    FeedbackDialogListener(AlertManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Clears the flag in the shared AppContext before the screen opens, then passes the
        // manager's app id and the replies tab as extras.
        manager.appContext.setHasNewFeedback(false);
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("key_appkey", manager.appId);
        intent.putExtra("tab_name", FeedbackActivity.TAB_MY);
        context.startActivity(intent);
    }
}
