/*
 * Choice handler that closes the dialog and passes the chosen item's index, counted from zero, to
 * setDownloadNumber.
 */
package com.ss.android.gallery.base.activity;

import android.content.DialogInterface;

class DialogChoiceListener implements DialogInterface.OnClickListener {
    final SettingFragment fragment;

    DialogChoiceListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.setDownloadNumber(which);
    }

}
