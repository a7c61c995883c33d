/*
 * Item-click handler for the GIF list that maps the tapped row to its GalleryImage and opens its
 * detail view.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ss.android.gallery.base.data.GalleryImage;

class GifItemClickListener implements AdapterView.OnItemClickListener {

    final GifListFragment fragment;

    GifItemClickListener(GifListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long row) {
        // Positions count header rows too, so they are subtracted; with one header, position 3
        // maps to items index 2.
        int index = position - fragment.listView.getHeaderViewsCount();
        GalleryImage image = (GalleryImage) fragment.items.get(index);
        fragment.openDetail(image);
    }

}
