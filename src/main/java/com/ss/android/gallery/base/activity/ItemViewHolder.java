/*
 * Holds the views of one exhibition page together with its item, tag, position and cache key. The
 * three show methods switch the main area between loading, content and error by making exactly one
 * of loadingView, contentView and errorView visible, and they can do the same to the thumbnail
 * views. setItem also binds the item to the digg/bury controller when one has been set.
 */
package com.ss.android.gallery.base.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ss.android.gallery.base.data.GalleryImage;
import com.ss.android.gallery.base.view.gif.FileOnlyGifView;
import com.ss.android.newmedia.ad.AdLayout;
import com.ss.android.sdk.app.DiggBuryController;

class ItemViewHolder {
    public FileOnlyGifView gifView;
    public ImageView image;
    public TextView label;
    String tag;
    String title;
    int position;
    AdLayout adLayout;

    View bottomBar;
    TextView dateView;
    TextView descView;
    View errorView;
    TextView sourceView;
    View contentView;
    View loadingView;
    ProgressBar progress;
    View thumbContainer;
    ProgressBar thumbProgress;
    ImageView thumbnail;
    View thumbLoadingView;
    View thumbErrorView;
    TextView nameView;
    View upSlidingDrawerView;
    TextView favorCountView;
    TextView commentCountView;
    TextView diggView;
    TextView buryView;
    View detailPage;
    View fullModeView;
    View fullModeLayout;
    String key;
    /**
     * Stays null until it is assigned from outside; setItem skips binding while it is null.
     */
    DiggBuryController listener = null;
    GalleryImage item;

    ItemViewHolder() {
    }

    /**
     * A null item is stored but is not passed to the controller.
     */
    void setItem(GalleryImage newItem) {
        item = newItem;
        if (item != null && listener != null) {
            listener.bind(newItem);
        }
    }

    /**
     * A true includeThumbnail also resets the thumbnail views to their loading state.
     */
    void showLoading(boolean includeThumbnail) {
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        // Progress restarts at 0 so that a reused page does not show the previous load's progress.
        progress.setProgress(0);
        if (includeThumbnail) {
            thumbnail.setVisibility(View.GONE);
            thumbErrorView.setVisibility(View.GONE);
            thumbLoadingView.setVisibility(View.VISIBLE);
            thumbProgress.setProgress(0);
        }
    }

    /**
     * A true includeThumbnail shows the same bitmap in the thumbnail too.
     */
    void showImage(boolean includeThumbnail, Bitmap bitmap) {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        image.setImageBitmap(bitmap);
        if (includeThumbnail) {
            thumbLoadingView.setVisibility(View.GONE);
            thumbErrorView.setVisibility(View.GONE);
            thumbnail.setVisibility(View.VISIBLE);
            thumbnail.setImageBitmap(bitmap);
        }
    }

    /**
     * A true includeThumbnail also puts the thumbnail views into their error state.
     */
    void showError(boolean includeThumbnail) {
        // Only visibility changes here; the current bitmap and progress values are left as they
        // are.
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        if (includeThumbnail) {
            thumbLoadingView.setVisibility(View.GONE);
            thumbErrorView.setVisibility(View.VISIBLE);
            thumbnail.setVisibility(View.GONE);
        }
    }
}
