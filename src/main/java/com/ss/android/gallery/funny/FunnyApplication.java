package com.ss.android.gallery.funny;

import com.ss.android.gallery.base.BaseGalleryItem;
import com.ss.android.newmedia.AppContext;

/**
 * The app's Application: its name (also its key with the servers), version and channel; at start
 * it makes the app's GalleryApp.
 */
public class FunnyApplication extends BaseGalleryItem {
    public FunnyApplication() {
        // The name is also the app's key with the servers, so changing it changes how the servers
        // identify the app.
        super("funnygallery", "1.0", "local");
    }

    @Override
    protected AppContext createAppContext() {
        return new FunnyGalleryApp(this);
    }
}
