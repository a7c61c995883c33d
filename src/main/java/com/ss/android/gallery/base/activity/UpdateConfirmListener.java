/*
 * Dialog confirm handler that starts installUpdate and then logs update_version_confirm; it leaves
 * the dialog open rather than dismissing it.
 */
package com.ss.android.gallery.base.activity;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final SettingFragment fragment;

    UpdateConfirmListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.installUpdate();
        fragment.logEvent("update_version_confirm");
    }

}
