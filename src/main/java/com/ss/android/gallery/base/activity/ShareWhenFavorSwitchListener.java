/*
 * Switch handler that passes each change to setShareWhenFavor, with no event logging unlike some
 * other switches.
 */
package com.ss.android.gallery.base.activity;

import android.widget.CompoundButton;

class ShareWhenFavorSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingFragment fragment;

    ShareWhenFavorSwitchListener(SettingFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        fragment.setShareWhenFavor(isChecked);
    }

}
