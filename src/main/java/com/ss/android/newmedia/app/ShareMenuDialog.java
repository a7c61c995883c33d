/*
 * Supplies TiledShareDialog with the icon and label of each of the five share cells by index,
 * taken from two parallel arrays.
 */
package com.ss.android.newmedia.app;

import android.content.Context;

import com.ss.android.gallery.base.R;

/**
 * The share grid: 0 forward, 1 WeChat friend, 2 WeChat moments, 3 system share, 4 copy. The
 * WeChat entries are left out unless showWeixin.
 */
public class ShareMenuDialog extends TiledShareDialog {
    private static final int[] ICONS = {R.drawable.ic_share_forward, R.drawable.ic_share_weixin,
            R.drawable.ic_share_weixin_timeline, R.drawable.ic_share_system, R.drawable.ic_share_copy};
    private static final int[] TEXTS = {R.string.action_share_sns, R.string.quickaction_weixin,
            R.string.quickaction_weixin_timeline, R.string.action_share_system, R.string.quickaction_copy};

    private final boolean showWeixin;

    public ShareMenuDialog(Context context, boolean showWeixin, ShareItems shareInfo) {
        // The cell count is ICONS.length, so ICONS and TEXTS must stay the same length and in the
        // same order.
        super(context, shareInfo, ICONS.length);
        this.showWeixin = showWeixin;
    }

    @Override
    protected int getIconResId(int index) {
        // With WeChat hidden, indexes 1 and 2 give icon 0 while their text is still returned.
        if (!showWeixin && (index == 1 || index == 2)) {
            return 0;
        }
        return ICONS[index];
    }

    @Override
    protected int getTextResId(int index) {
        return TEXTS[index];
    }
}
