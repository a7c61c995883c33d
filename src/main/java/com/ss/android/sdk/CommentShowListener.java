/*
 * Show listener that makes CommentDialog run onDialogShown every time the dialog appears.
 */
package com.ss.android.sdk;

import android.content.DialogInterface;

class CommentShowListener implements DialogInterface.OnShowListener {

    final CommentDialog owner;

    CommentShowListener(CommentDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onShow(DialogInterface arg0) {
        owner.onDialogShown();
    }
}
