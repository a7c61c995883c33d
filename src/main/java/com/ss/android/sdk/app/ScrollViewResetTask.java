/*
 * Runnable that scrolls the panel's ScrollView back to the top unless the DetailPagerAdapter is
 * marked destroyed.
 */
package com.ss.android.sdk.app;

class ScrollViewResetTask
        implements Runnable
{
    final DetailPagerAdapter controller;
    final CommentPanel panel;

    ScrollViewResetTask(DetailPagerAdapter controller, CommentPanel panel)
    {
        this.controller = controller;
        this.panel = panel;
    }

    @Override
    public void run()
    {
        if (!this.controller.destroyed)
        {
            this.panel.scrollView.scrollTo(0, 0);
        }
    }
}
