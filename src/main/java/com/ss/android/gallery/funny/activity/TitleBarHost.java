package com.ss.android.gallery.funny.activity;

import android.view.View;

/**
 * A list fragment with the title bar that TitleBarHelper drives.
 */
interface TitleBarHost {

    /**
     * This fragment's title bar view, which TitleBarHelper shows and hides.
     */
    View getTitleBar();

    /**
     * Switches to a hot list of the given hot type (7 = today, 2 = week), or, when hot is false,
     * to the recent list.
     */
    void selectList(boolean hot, int hotType);
}
