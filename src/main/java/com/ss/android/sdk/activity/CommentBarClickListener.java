/*
 * Click listener that asks the comment activity to reload through refresh on every click.
 */
package com.ss.android.sdk.activity;

import android.view.View;

class CommentBarClickListener implements View.OnClickListener {
    
    final CommentActivity activity;
    CommentBarClickListener(CommentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.refresh();
    }
}
