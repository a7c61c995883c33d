/*
 * Relays a tap on its view to the owning ExhibitionActivity2 by calling openSimilarTag; the tapped
 * view itself is ignored.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

class ExhibitionSimilarClickListener implements View.OnClickListener{
    final ExhibitionActivity2 activity;

    ExhibitionSimilarClickListener(ExhibitionActivity2 activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.openSimilarTag();
    }
}
