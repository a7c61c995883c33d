/*
 * Logs a comment/digg_button event, then asks the owning CommentAdapter to update the digg view
 * for the holder's current comment.
 */
package com.ss.android.sdk.app;

import android.view.View;

import com.ss.android.common.analytics.EventLogger;

class DiggButtonClickListener implements View.OnClickListener {
    final CommentHolder holder;

    DiggButtonClickListener(CommentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        EventLogger.onEvent(this.holder.owner.context, "comment", "digg_button");
        this.holder.owner.updateDiggView(this.holder.data, this.holder);
    }
}
