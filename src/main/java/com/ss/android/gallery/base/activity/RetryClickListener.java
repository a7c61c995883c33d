/*
 * Retry tap handler that rebinds the current page's picture through the adapter's
 * refreshCurrentImage.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final ExhibitionAdapter adapter;

    RetryClickListener(ExhibitionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.refreshCurrentImage();
    }
}
