/*
 * Forwards each checked-state change of a compound button to SettingFragment.setProgressEnabled,
 * passing the new state unchanged and ignoring the button itself.
 */
package com.ss.android.gallery.base.activity;

import android.widget.CompoundButton;

class SavePositionSwitchListener implements CompoundButton.OnCheckedChangeListener{
     final SettingFragment owner;
     SavePositionSwitchListener(SettingFragment owner) {
          this.owner = owner;
     }

     public void onCheckedChanged(CompoundButton button, boolean isChecked) {
          this.owner.setProgressEnabled(isChecked);
     }
}
