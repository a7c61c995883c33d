/*
 * Told by TabbedActivity.switchTabFragments when a tab fragment is hidden or shown.
 */
package com.ss.android.common.activity;

public interface TabVisibilityListener {
    void onTabHidden();
    void onTabShown();
}
