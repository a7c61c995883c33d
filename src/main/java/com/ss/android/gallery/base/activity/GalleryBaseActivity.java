/*
 * Abstract subclass of SplashActivity that declares nothing and gives gallery activities one
 * shared parent type.
 */
package com.ss.android.gallery.base.activity;

import com.ss.android.sdk.activity.SplashActivity;

public abstract class GalleryBaseActivity extends SplashActivity{}
