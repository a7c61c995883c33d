/*
 * Switch handler that passes each new on or off state straight to the fragment's setNotifyEnabled.
 */
package com.ss.android.gallery.base.activity;

import android.widget.CompoundButton;

class NotifySwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingFragment fragment;

    NotifySwitchListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        fragment.setNotifyEnabled(isChecked);
    }

}
