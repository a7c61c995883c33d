/*
 * Triggers the panel's next comment page when the list is scrolled to its last row.
 */
package com.ss.android.sdk.app;

import android.widget.AbsListView;

import com.ss.android.common.util.NetworkUtils;

class LoadMoreScrollListener
        implements AbsListView.OnScrollListener
{
    final CommentPanel panel;

    LoadMoreScrollListener(CommentPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // Requires a bound item with comments, no load in flight, more than one row, the last row
        // visible and an available network. loadMore then applies its own count checks.
        if (this.panel.item != null && !this.panel.loading && this.panel.item.commentCount > 0 && totalItemCount > 1 && firstVisibleItem + visibleItemCount >= totalItemCount && NetworkUtils.isNetworkAvailable(this.panel.appContext))
            this.panel.loadMore();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }
}
