/*
 * Holds the views of one grid cell; FavoriteAdapter.getView stores it in the cell's tag.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;
import android.widget.ImageView;

class GridItemHolder {

    public ImageView imageView;
    public View borderView;
    public View itemView;

    GridItemHolder() {
    }
}
