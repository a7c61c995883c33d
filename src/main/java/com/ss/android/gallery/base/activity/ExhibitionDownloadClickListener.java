/*
 * Relays a tap on its view to the owning ExhibitionActivity2 by calling downloadCurrentImage; the
 * tapped view itself is ignored.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

class ExhibitionDownloadClickListener implements View.OnClickListener{
    final ExhibitionActivity2 activity;

    ExhibitionDownloadClickListener(ExhibitionActivity2 activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.downloadCurrentImage();
    }
}
