/*
 * Maps the comment action menu's item ids to panel calls: 1 votes with digg, 2 votes without it,
 * and 3 reposts. Each acts on the panel's selectedPosition, and other ids are ignored.
 */
package com.ss.android.sdk.app;

import com.ss.android.common.menu.ActionMenu;
import com.ss.android.common.menu.ActionMenuListener;

class MenuActionListener
        implements ActionMenuListener
{
    final CommentPanel panel;

    MenuActionListener(CommentPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void onMenuItemClick(ActionMenu menu, int position, int id)
    {
        if (id == 1)
            this.panel.voteComment(true);
        else if (id == 2)
            this.panel.voteComment(false);
        else if (id == 3)
            this.panel.repostComment();
    }
}
