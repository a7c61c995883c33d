/*
 * Click handler that asks the settings fragment to show its list of download-number choices.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

class DownloadNumberClickListener implements View.OnClickListener{
    final SettingFragment fragment;

    DownloadNumberClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showDownloadChoices();
    }
}
