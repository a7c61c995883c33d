/*
 * Unbind confirmation handler. It closes the dialog, then starts the unbind for the row view it
 * holds, which startLogout resolves through that view's Integer tag.
 */
package com.ss.android.sdk.activity;

import android.content.DialogInterface;
import android.view.View;

class UnbindConfirmListener implements DialogInterface.OnClickListener {
    
    final AccountSettingsFragment fragment;
    final View view;
    
    public UnbindConfirmListener(AccountSettingsFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.startLogout(view);
    }
    
}
