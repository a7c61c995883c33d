/*
 * FlowListActivity that inflates gif_list_activity and creates a GifListFragment as its list
 * fragment.
 */
package com.ss.android.gallery.base.activity;

import com.ss.android.gallery.base.R;

public class GifListActivity extends FlowListActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.gif_list_activity;
    }

    @Override
    protected GalleryListFragment createFragment() {
        return new GifListFragment();
    }
}
