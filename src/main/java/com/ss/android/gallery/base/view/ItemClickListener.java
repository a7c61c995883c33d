/*
 * Forwards clicks on a cell's image area to GalleryFlowAdapter.onItemClick, which opens that
 * image's detail screen.
 */
package com.ss.android.gallery.base.view;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final GalleryFlowAdapter adapter;
    
    ItemClickListener(GalleryFlowAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        adapter.onItemClick(v);
    }

}
