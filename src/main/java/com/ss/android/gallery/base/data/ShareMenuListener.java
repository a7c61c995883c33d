/*
 * Maps share-dialog positions to ShareManager actions: 0 forwards, 1 and 2 share to WeChat with
 * scene 0 and 1, 3 shares through the system, and 4 copies to the clipboard. Other positions do
 * nothing. Positions 3 and 4 log an event here, and shareBySystem logs system_share again itself.
 */
package com.ss.android.gallery.base.data;

import com.ss.android.common.analytics.EventLogger;
import com.ss.android.newmedia.app.ShareItems;

class ShareMenuListener implements ShareItems{
    final ShareManager manager;

    ShareMenuListener(ShareManager manager) {
        this.manager = manager;
    }

    @Override
    public void onItemSelected(int position) {
        switch(position) {
            case 0:
                this.manager.shareForward();
                break;
            case 1:
                this.manager.shareToWeChat(0);
                break;
            case 2:
                this.manager.shareToWeChat(1);
                break;
            case 3:
                EventLogger.onEvent(this.manager.context, "xiangping", "system_share");
                this.manager.shareBySystem();
                break;
            case 4:
                EventLogger.onEvent(this.manager.context, "xiangping", "copy_share");
                this.manager.copyToClipboard();
                break;
            default:
        }

    }
}
