package com.ss.android.sdk;

import android.view.MotionEvent;
import android.view.View;

/**
 * The cover shown over the comment dialog while a post is sent: it swallows every touch.
 */
class HeaderCoverTouchListener implements View.OnTouchListener {
    final CommentDialog dialog;

    HeaderCoverTouchListener(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the event, so touches never reach the views beneath the cover.
        return true;
    }
}
