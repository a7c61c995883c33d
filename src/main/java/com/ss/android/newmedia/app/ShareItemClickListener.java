package com.ss.android.newmedia.app;

import android.view.View;

/**
 * Click on a share grid cell: closes the dialog and hands the cell's index (its tag) on.
 */
class ShareItemClickListener implements View.OnClickListener {
    final TiledShareDialog dialog;

    ShareItemClickListener(TiledShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // The dialog is dismissed first, even when the tag is not an index or no listener is set.
        dialog.dismiss();
        if (tag instanceof Integer && dialog.shareInfo != null) {
            dialog.shareInfo.onItemSelected((Integer) tag);
        }
    }
}
