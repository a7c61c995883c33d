package com.ss.android.common.pulltorefresh;

/**
 * Told when the user has pulled a pull-to-refresh view far enough and let go.
 */
public interface OnRefreshListener {
    /**
     * Called from the touch handling as the finger lifts; end it with onRefreshComplete.
     */
    void onRefresh();
}
