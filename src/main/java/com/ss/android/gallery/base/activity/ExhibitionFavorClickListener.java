/*
 * Relays a tap on its view to the owning ExhibitionActivity2 by calling toggleFavorite; the tapped
 * view itself is ignored.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

class ExhibitionFavorClickListener implements View.OnClickListener{
    final ExhibitionActivity2 activity;

    ExhibitionFavorClickListener(ExhibitionActivity2 activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.toggleFavorite();
    }
}
