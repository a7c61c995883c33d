/*
 * Click listener that triggers the comment activity's refresh on every click, the same action the
 * bar listener takes.
 */
package com.ss.android.sdk.activity;

import android.view.View;

class CommentRefreshClickListener implements View.OnClickListener {
    
    final CommentActivity activity;
    CommentRefreshClickListener(CommentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.refresh();
    }

}
