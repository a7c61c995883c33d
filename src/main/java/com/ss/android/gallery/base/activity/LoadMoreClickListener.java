/*
 * Handles taps on the load-more button at the end of the flow list. It puts the refreshing label
 * on the button and asks the fragment to load the next data.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

import com.ss.android.gallery.base.R;

class LoadMoreClickListener implements View.OnClickListener {
    final FlowListFragment fragment;
    
    LoadMoreClickListener(FlowListFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        fragment.loadMoreButton.setText(R.string.pull_to_refresh_refreshing_label);
        fragment.loadData();
    }
}
