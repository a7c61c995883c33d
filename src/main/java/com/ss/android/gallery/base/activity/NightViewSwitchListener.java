/*
 * Switch handler that applies night mode on every change but logs night_view_on only when it is
 * switched on.
 */
package com.ss.android.gallery.base.activity;

import android.widget.CompoundButton;

class NightViewSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingFragment fragment;

    NightViewSwitchListener(SettingFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked)
            fragment.logEvent("night_view_on");
        fragment.setNightMode(isChecked);
    }
}
