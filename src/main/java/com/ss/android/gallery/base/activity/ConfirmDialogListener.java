/*
 * Dialog button handler that closes the dialog first and then runs the settings fragment's
 * clearCache.
 */
package com.ss.android.gallery.base.activity;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final SettingFragment fragment;

    ConfirmDialogListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.clearCache();
    }

}
