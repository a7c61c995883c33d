/*
 * Same three-tab tag screen, using GifListFragment for its recent and hot tabs.
 */
package com.ss.android.gallery.base.activity;

public class TabedTagGifListActivity extends TabedTagActivity {

    public TabedTagGifListActivity() {
        super(GifListFragment.class);
    }
}
