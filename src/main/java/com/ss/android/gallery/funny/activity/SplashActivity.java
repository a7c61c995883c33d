package com.ss.android.gallery.funny.activity;

import android.content.Intent;

import com.ss.android.gallery.base.activity.GalleryBaseActivity;

/**
 * The launcher: the splash, which goes on to the main screen.
 */
public class SplashActivity extends GalleryBaseActivity {

    @Override
    protected Intent createMainIntent() {
        // The screen the splash goes on to when it is done.
        return new Intent(this, MainActivity.class);
    }
}
