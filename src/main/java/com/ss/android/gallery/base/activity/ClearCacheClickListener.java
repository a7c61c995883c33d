/*
 * Click handler that only shows the settings fragment's clear-cache confirmation; the clearing
 * itself happens in fragment.clearCache.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

class ClearCacheClickListener implements View.OnClickListener {
    final SettingFragment fragment;

    ClearCacheClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showClearCacheConfirm();
    }
}
