/*
 * Rename confirmation handler. It reads the input's text at the moment of the click and passes it
 * to updateUsername, which keeps it for the error dialogs and sends the request.
 */
package com.ss.android.sdk.activity;

import android.content.DialogInterface;
import android.widget.EditText;

class UsernameConfirmListener implements DialogInterface.OnClickListener {
    
    final AccountSettingsFragment fragment;
    final EditText input;
    
    UsernameConfirmListener(AccountSettingsFragment fragment, EditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = input.getText().toString();
        fragment.updateUsername(name);
    }

}
