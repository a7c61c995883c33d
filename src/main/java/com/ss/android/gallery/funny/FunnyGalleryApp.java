package com.ss.android.gallery.funny;

import com.ss.android.common.AppInfoProvider;
import com.ss.android.gallery.base.GalleryApp;

/**
 * The app's GalleryApp; its tag is also the app's id with the share SDK.
 */
public class FunnyGalleryApp extends GalleryApp {
    public FunnyGalleryApp(AppInfoProvider appInfo) {
        // Both names are the app name; the tag is also the app's id with the share SDK.
        super(appInfo, appInfo.getAppName(), appInfo.getAppName());
    }
}
