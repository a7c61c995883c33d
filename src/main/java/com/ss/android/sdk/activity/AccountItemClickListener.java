/*
 * Forwards a click on an account row to AccountSettingsFragment.onAccountClick, which reads the
 * row's Integer tag to find the platform.
 */
package com.ss.android.sdk.activity;

import android.view.View;

class AccountItemClickListener implements View.OnClickListener {
    
    final AccountSettingsFragment fragment;
    
    AccountItemClickListener(AccountSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onAccountClick(v);
    }

}
