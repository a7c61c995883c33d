/*
 * Scroll handler that loads the next page of a GIF list once the last row comes into view.
 */
package com.ss.android.gallery.base.activity;

import android.widget.AbsListView;

class ScrollListener implements AbsListView.OnScrollListener {
    final GifListFragment fragment;

    ScrollListener(GifListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, 
            int visibleItemCount, int totalItemCount) {
        // Paging applies only to list type 1 whose list data has showTitle set.
        if (fragment.listType == 1
                && fragment.listData.showTitle) {
            // !loading stops a second load while one is in progress; a total of 1 or less skips
            // paging.
            if (totalItemCount > 1 && !fragment.loading) {
                // The counts include header and footer rows; rows 10 to 17 visible out of 18 means
                // the end has been reached.
                if (totalItemCount == firstVisibleItem + visibleItemCount) {
                    fragment.footer.show();
                    fragment.loadData();
                }
            }
        }
    }
}
