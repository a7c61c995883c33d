/*
 * Load-more row holder for the comment list. Its retry action asks the comment activity to load
 * more again.
 */
package com.ss.android.sdk.activity;

import android.view.View;

import com.ss.android.sdk.app.StateViewHolder;

class CommentLoadMoreHolder extends StateViewHolder {

    final CommentActivity activity;

    public CommentLoadMoreHolder(CommentActivity activity,
            View itemView) {
        super(itemView);
        this.activity = activity;
    }
    
    @Override
    protected void onRetry() {
        activity.loadMore();
    }

}
