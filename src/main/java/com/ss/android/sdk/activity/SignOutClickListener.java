/*
 * Runs AccountSettingsFragment.signOut when the logout confirmation is accepted, after which the
 * fragment checks the network first.
 */
package com.ss.android.sdk.activity;

import android.content.DialogInterface;

class SignOutClickListener implements DialogInterface.OnClickListener {
    
    final AccountSettingsFragment fragment;
    
    SignOutClickListener(AccountSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.signOut();
    }

}
