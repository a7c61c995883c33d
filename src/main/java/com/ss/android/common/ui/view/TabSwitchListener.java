package com.ss.android.common.ui.view;

import android.support.v4.app.Fragment;

/**
 * Told by a {@link FragmentTabHost} when it switches tabs; either fragment may be null.
 */
public interface TabSwitchListener {
    /**
     * oldFragment is null on the first switch.
     */
    void onTabSwitched(String tag, Fragment newFragment, Fragment oldFragment);
}
