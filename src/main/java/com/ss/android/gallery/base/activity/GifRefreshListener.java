/*
 * Pull-to-refresh handler that asks the GIF list fragment to reload from the pull-down gesture.
 */
package com.ss.android.gallery.base.activity;

import com.ss.android.common.pulltorefresh.OnRefreshListener;

class GifRefreshListener implements OnRefreshListener{
    final GifListFragment fragment;

    GifRefreshListener(GifListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshFromPullDown();
    }

}
