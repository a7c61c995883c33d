/*
 * Dialog button that turns off favorite forwarding in the comment sender's user delegate and logs
 * favorite_forward_alert_off under the xiangping tag.
 */
package com.ss.android.sdk.app;

import android.content.DialogInterface;

import com.ss.android.common.analytics.EventLogger;

class FavoriteForwardCancelClickListener implements DialogInterface.OnClickListener {
    final CommentSender controller;

    FavoriteForwardCancelClickListener(CommentSender controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.controller.mUserDelegate.setFavoriteForward(this.controller.mContext, false);
        EventLogger.onEvent(this.controller.mContext, "xiangping", "favorite_forward_alert_off");
    }
}
