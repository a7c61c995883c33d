/*
 * Scrolls the comment list so that the first row after the panel's visible headers is at the top;
 * onCommentsLoaded posts it after a page arrives.
 */
package com.ss.android.sdk.app;

import android.view.View;

import com.ss.android.newmedia.R;

class ScrollRestoreTask
        implements Runnable
{
    final CommentPanel panel;

    ScrollRestoreTask(CommentPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void run()
    {
        if (!this.panel.stopped)
        {
            if (this.panel.scrollTarget == this.panel.loadSeq)
                this.panel.scrollTarget = -1;
            // Starts from the list's header count and subtracts one if the extra header's link_ad
            // view is visible (0 is View.VISIBLE), and one more if the container has children. For
            // example, 3 headers with both conditions true select row 1.
            int headerCount = this.panel.listView.getHeaderViewsCount();
            if (this.panel.extraHeaderView != null)
            {
                View adView = this.panel.extraHeaderView.findViewById(R.id.link_ad);
                if (adView != null && adView.getVisibility() == 0)
                    headerCount--;
            }
            if (this.panel.headerContainer != null && this.panel.headerContainer.getChildCount() > 0)
                headerCount--;
            if (headerCount > 0)
                this.panel.listView.setSelection(headerCount);
        }
    }
}
