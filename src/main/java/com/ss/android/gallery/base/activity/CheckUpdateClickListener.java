/*
 * Click handler that asks the settings fragment to start its update check.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

class CheckUpdateClickListener implements View.OnClickListener {
    final SettingFragment fragment;

    CheckUpdateClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.checkUpdate();
    }
}
