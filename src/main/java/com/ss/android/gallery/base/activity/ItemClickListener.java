/*
 * Passes a grid tap to FavoriteFragment.openDetail with the tapped position; the view and id are
 * not used.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final FavoriteFragment fragment;

    ItemClickListener(FavoriteFragment owner) {
        fragment = owner;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        fragment.openDetail(position);
    }
}
