/*
 * A click on the logout button opens the fragment's logout confirmation dialog, and the sign-out
 * itself waits for the user to confirm.
 */
package com.ss.android.sdk.activity;

import android.view.View;

class LogoutClickListener implements View.OnClickListener {
    
    final AccountSettingsFragment fragment;
    
    LogoutClickListener(AccountSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showLogoutConfirm();
    }

}
