/*
 * Click handler that forwards every click, whatever view fired it, to the settings fragment's
 * openAccount.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

class AccountClickListener implements View.OnClickListener {
    final SettingFragment fragment;

    AccountClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openAccount();
    }
}
