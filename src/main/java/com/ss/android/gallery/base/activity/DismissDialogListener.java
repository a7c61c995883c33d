/*
 * Click listener that dismisses the dialog it was built with each time the clicked view is tapped.
 */
package com.ss.android.gallery.base.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final ExhibitionAdapter adapter;
    final Dialog dialog;

    DismissDialogListener(ExhibitionAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
