package com.ss.android.gallery.base.activity;

import android.widget.CompoundButton;

/**
 * Logs "comment_off" only when turned off, then calls setShowComment with the new state.
 */
class CommentSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingFragment fragment;

    CommentSwitchListener(SettingFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (!isChecked)
            fragment.logEvent("comment_off");
        fragment.setShowComment(isChecked);
    }

}
