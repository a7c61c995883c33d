/*
 * Forwards clicks on a cell's favor area to the owning GalleryFlowAdapter, which toggles the
 * favorite.
 */
package com.ss.android.gallery.base.view;

import android.view.View;

class FavorClickListener implements View.OnClickListener {

    final GalleryFlowAdapter adapter;
    
    FavorClickListener(GalleryFlowAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        adapter.onFavorClick(v);
    }

}
