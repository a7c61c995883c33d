/*
 * Footer state view whose retry reloads the panel's comments, clearing pendingScroll so the
 * retried load does not scroll past the headers.
 */
package com.ss.android.sdk.app;

import android.view.View;

class FooterLoadMoreHolder extends StateViewHolder
{
    final CommentPanel panel;

    public FooterLoadMoreHolder(CommentPanel panel, View view)
    {
        super(view);
        this.panel = panel;
    }

    @Override
    protected void onRetry()
    {
        this.panel.pendingScroll = false;
        this.panel.loadMore();
    }
}
