/*
 * Click listener whose every click asks the comment activity to submit its comment through
 * submitComment.
 */
package com.ss.android.sdk.activity;

import android.view.View;

class CommentSubmitListener implements View.OnClickListener {

    final CommentActivity activity;
    CommentSubmitListener(CommentActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.submitComment();
    }

}
