/*
 * Passes the pull-to-refresh container's callback to the fragment, so a pull-down runs the same
 * refreshFromPullDown path as the activity's onRefresh.
 */
package com.ss.android.gallery.base.activity;

import com.ss.android.common.pulltorefresh.OnRefreshListener;

class PullToRefreshListener implements OnRefreshListener {
    final FlowListFragment fragment;

    PullToRefreshListener(FlowListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshFromPullDown();
    }
}
