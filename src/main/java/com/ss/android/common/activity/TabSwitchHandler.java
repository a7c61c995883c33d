package com.ss.android.common.activity;

import android.support.v4.app.Fragment;

import com.ss.android.common.ui.view.TabSwitchListener;

/**
 * Passes the tab host's switches on to its {@link TabbedActivity} and records the current tag.
 */
class TabSwitchHandler implements TabSwitchListener {
    final TabbedActivity activity;

    TabSwitchHandler(TabbedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSwitched(String tag, Fragment newFragment, Fragment oldFragment) {
        // currentTag is set first, so switchTabFragments already sees the new tag.
        activity.currentTag = tag;
        activity.switchTabFragments(tag, newFragment, oldFragment);
    }
}
