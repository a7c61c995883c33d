/*
 * Routes list row clicks to the panel's comment menu. It subtracts the list's header count, so the
 * panel gets an adapter position and header rows open nothing.
 */
package com.ss.android.sdk.app;

import android.view.View;
import android.widget.AdapterView;

class CommentItemClickListener
        implements AdapterView.OnItemClickListener
{
    final CommentPanel panel;

    CommentItemClickListener(CommentPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        int headerCount = this.panel.listView.getHeaderViewsCount();
        if (position >= headerCount)
            this.panel.showCommentMenu(view, position - headerCount);
    }
}
