/*
 * Forwards a click on a footer view to onFooterClick of the ExhibitionActivity2 it was built with.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

class ExhibitionFooterClickListener implements android.view.View.OnClickListener {
    final ExhibitionActivity2 activity;

    ExhibitionFooterClickListener(ExhibitionActivity2 activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.onFooterClick();
    }
}
