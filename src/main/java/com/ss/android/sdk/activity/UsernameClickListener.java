/*
 * A click on the username field opens the plain rename dialog, not the failure variant, with no
 * existing name.
 */
package com.ss.android.sdk.activity;

import android.view.View;

class UsernameClickListener implements View.OnClickListener {
    
    final AccountSettingsFragment fragment;
    
    UsernameClickListener(AccountSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showModifyUsernameDialog(false, null);
    }

}
