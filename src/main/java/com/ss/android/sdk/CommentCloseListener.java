/*
 * Click listener that forwards taps on the close button to CommentDialog.onCloseClicked.
 */
package com.ss.android.sdk;

import android.view.View;

class CommentCloseListener implements View.OnClickListener {

    final CommentDialog owner;

    CommentCloseListener(CommentDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onClick(View arg0) {
        owner.onCloseClicked();
    }
}
