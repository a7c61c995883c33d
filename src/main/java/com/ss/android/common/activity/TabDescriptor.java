package com.ss.android.common.activity;

import android.os.Bundle;

/**
 * One tab of a {@link TabbedActivity}: its tag, indicator title and icon, and the fragment it
 * shows with that fragment's arguments.
 */
public class TabDescriptor {
    /**
     * The tag names the tab in the tab host and becomes TabbedActivity's currentTag.
     */
    public final String tag;
    public final int titleResId;
    public final int iconResId;
    /**
     * A raw Class, so the type of the fragment class is not checked here.
     */
    public final Class fragmentClass;
    public final Bundle args;

    public TabDescriptor(String tag, int titleResId, int iconResId, Class fragmentClass, Bundle args) {
        this.tag = tag;
        this.titleResId = titleResId;
        this.iconResId = iconResId;
        this.fragmentClass = fragmentClass;
        this.args = args;
    }
}
