/*
 * Maps action-menu item ids to ShareManager calls: id 1 forwards the recorded item and id 3 starts
 * a system share. Any other id does nothing.
 */
package com.ss.android.gallery.base.data;

import com.ss.android.common.menu.ActionMenu;
import com.ss.android.common.menu.ActionMenuListener;

class ShareDialogListener implements ActionMenuListener{
    final ShareManager manager;

    ShareDialogListener(ShareManager manager) {
        this.manager = manager;
    }

    @Override
    public void onMenuItemClick(ActionMenu menu, int position, int itemId) {
        if(itemId == 1) {
            this.manager.shareForward();
        } else if(itemId != 2 && itemId == 3) {
            this.manager.shareBySystem();
        }

    }
}
