/*
 * Record of one tab for TabPagerAdapter: the tag, fragment class and arguments are fixed at
 * construction, and the fragment is added once the pager creates it.
 */
package com.ss.android.common.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

final class TabInfo
{
    final Bundle args;
    Fragment fragment;
    final String tag;
    final Class tabClass;
    
    TabInfo(String tag, Class fragmentClass, Bundle args)
    {
        this.tag = tag;
        tabClass = fragmentClass;
        this.args = args;
    }
}
