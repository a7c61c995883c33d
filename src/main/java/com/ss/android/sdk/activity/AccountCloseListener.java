/*
 * Closes the account screen: a click on the view it is attached to finishes the AccountActivity it
 * was given.
 */
package com.ss.android.sdk.activity;

import android.view.View;

class AccountCloseListener implements View.OnClickListener {

    final AccountActivity activity;
    
    AccountCloseListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
    
}
