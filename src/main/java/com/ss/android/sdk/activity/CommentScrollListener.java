/*
 * Starts paging of the comment list when scrolling reaches the end of the list.
 */
package com.ss.android.sdk.activity;

import android.widget.AbsListView;

import com.ss.android.common.util.NetworkUtils;

class CommentScrollListener implements AbsListView.OnScrollListener {

    final CommentActivity activity;
    CommentScrollListener(CommentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // Loads more only when the last item is visible (first plus visible reaches the total,
        // e.g. 12 + 8 >= 20). It also needs no load running, comments and adapter present, paging
        // allowed, more pages in the pager and a network connection.
        if (activity.adapter == null || activity.loadingMore
                || activity.comments == null
                || !activity.canLoadMore
                || firstVisibleItem + visibleItemCount < totalItemCount
                || !activity.pager.hasMore
                || !NetworkUtils.isNetworkAvailable(activity)) {
            return;
        }

        activity.loadMore();
    }
}
