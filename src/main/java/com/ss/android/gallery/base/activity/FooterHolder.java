/*
 * Holds the list footer view so the GIF list can show it during loads and hide it otherwise.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

class FooterHolder {
    final GifListFragment fragment;

    private View footerView;

    public FooterHolder(GifListFragment fragment, View footerView) {
        this.fragment = fragment;
        this.footerView = footerView;
    }

    public void show() {
        footerView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        // GONE also removes the footer's space from the layout, rather than leaving a blank row.
        footerView.setVisibility(View.GONE);
    }
}
