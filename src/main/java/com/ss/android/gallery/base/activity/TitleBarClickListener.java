/*
 * A tap on the title bar finds the list fragment by the activity's FRAGMENT_TAG and calls
 * onPageSelected, which in FlowListFragment scrolls the list to the top.
 */
package com.ss.android.gallery.base.activity;

import android.support.v4.app.Fragment;
import android.view.View;

class TitleBarClickListener implements View.OnClickListener {
    final FlowListActivity activity;
    
    TitleBarClickListener(FlowListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(FlowListActivity.FRAGMENT_TAG);
        // instanceof is false for null, so a tap before any fragment is attached does nothing.
        if (fragment instanceof GalleryListFragment) {
            ((GalleryListFragment)fragment).onPageSelected();
        }
    }
}
