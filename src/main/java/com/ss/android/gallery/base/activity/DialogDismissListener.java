/*
 * Dialog button handler that only dismisses the dialog, with no other effect on the settings
 * fragment.
 */
package com.ss.android.gallery.base.activity;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final SettingFragment fragment;

    DialogDismissListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
