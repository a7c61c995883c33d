/*
 * Dialog button that turns on favorite forwarding if needed, logs favorite_forward_alert_on, and
 * then favorites the stored item and id through CommentSender.doFavorite.
 */
package com.ss.android.sdk.app;

import android.content.DialogInterface;

import com.ss.android.common.analytics.EventLogger;
import com.ss.android.sdk.ContentItem;

class FavoriteForwardOnClickListener implements DialogInterface.OnClickListener {
    final CommentSender controller;
    final ContentItem user;
    final long adId;

    FavoriteForwardOnClickListener(CommentSender controller, ContentItem user, long adId) {
        this.controller = controller;
        this.user = user;
        this.adId = adId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The setting is written only when isFavoriteShareEnabled reports false, so an enabled
        // delegate is left as it is.
        if (!this.controller.mUserDelegate.isFavoriteShareEnabled()) {
            this.controller.mUserDelegate.setFavoriteForward(this.controller.mContext, true);
        }
        EventLogger.onEvent(this.controller.mContext, "xiangping", "favorite_forward_alert_on");
        this.controller.doFavorite(this.user, this.adId, true, false);
    }
}
