/*
 * Per-row view cache for the GIF list, kept as the row's tag; data holds the row's current
 * GalleryImage for loader callbacks.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.gallery.base.data.GalleryImage;

class ViewHolder {
    public View itemView;
    public ImageView imageView;
    public TextView descView;
    public TextView favorView;
    public View offlineTag;
    public GalleryImage data;
}
