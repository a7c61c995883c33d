package com.ss.android.gallery.base.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the detail screen at the position that was clicked.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
    final FavoriteFragment fragment;

    ItemClickListener(FavoriteFragment favoritefragment) {
        fragment = favoritefragment;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        fragment.openDetail(i);
    }
}
