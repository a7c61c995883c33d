/*
 * Puts the ScrollView given to setScrollView under the pull-to-refresh header and allows a pull
 * only while it is scrolled to zero; until one is set no pull starts.
 */
package com.ss.android.common.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Hosts the ScrollView given by setScrollView under a pull-down-to-refresh header.
 */
public class PullableScrollView extends PullToRefreshBase {
    private ScrollView scrollView;

    public PullableScrollView(Context context) {
        this(context, null);
    }

    public PullableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollView(ScrollView scrollView) {
        if (this.scrollView != null) {
            // The old one is removed so the column keeps a single content view.
            removeView(this.scrollView);
        }
        this.scrollView = scrollView;
        addContent(scrollView);
    }

    @Override
    protected boolean isReadyForPull() {
        return scrollView != null && scrollView.getScrollY() == 0;
    }
}
