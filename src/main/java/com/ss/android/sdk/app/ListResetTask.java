/*
 * Runnable that resets a panel's ListView to the first row with zero scroll offset; it does
 * nothing once the DetailPagerAdapter is marked destroyed.
 */
package com.ss.android.sdk.app;

class ListResetTask
        implements Runnable
{
    final DetailPagerAdapter controller;
    final CommentPanel panel;

    ListResetTask(DetailPagerAdapter controller, CommentPanel panel)
    {
        this.controller = controller;
        this.panel = panel;
    }

    @Override
    public void run()
    {
        if (!this.controller.destroyed)
        {
            this.panel.listView.setSelection(0);
            this.panel.listView.scrollTo(0, 0);
        }
    }
}
