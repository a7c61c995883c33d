package com.qihoo360.union.widget;

/**
 * Told when the top bar's back button is tapped.
 */
public interface BackHandler {
    /**
     * UnionAppListActivity answers by finishing itself.
     */
    void onBack();
}
