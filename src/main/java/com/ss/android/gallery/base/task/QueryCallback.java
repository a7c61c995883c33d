/*
 * Receives a finished gallery query and whether it loaded successfully.
 */
package com.ss.android.gallery.base.task;

import com.ss.android.gallery.base.data.GalleryQuery;

public interface QueryCallback {
     void onQueryResult(boolean success, GalleryQuery query);
}
