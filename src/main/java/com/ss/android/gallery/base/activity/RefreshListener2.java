package com.ss.android.gallery.base.activity;

import com.ss.android.common.pulltorefresh.OnRefreshListener;

/**
 * Sends a pull-down gesture to the fragment's refreshFromPullDown.
 */
class RefreshListener2 implements OnRefreshListener{
    final GifListFragment fragment;

    RefreshListener2(GifListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshFromPullDown();
    }

}
