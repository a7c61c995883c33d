/*
 * Click listener that sends taps on the submit button to CommentDialog.submit, which validates and
 * posts.
 */
package com.ss.android.sdk;

import android.view.View;

class CommentSubmitListener implements View.OnClickListener {

    final CommentDialog owner;

    CommentSubmitListener(CommentDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onClick(View arg0) {
        owner.submit();
    }
}
